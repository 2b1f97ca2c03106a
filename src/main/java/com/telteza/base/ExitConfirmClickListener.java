/*
 * Handles the yes button of the exit dialog by ending the process directly, without dismissing the
 * dialog first.
 */
package com.telteza.base;

import android.view.View;

import com.telteza.BEApplication;

final class ExitConfirmClickListener implements View.OnClickListener {
  final ExitConfirmRunnable owner;

  ExitConfirmClickListener(ExitConfirmRunnable owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    BEApplication.terminateProcess();
  }
}
