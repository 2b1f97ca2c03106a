/*
 * Dismisses the clicked dialog and then calls BEApplication.terminateProcess, making this the exit
 * choice among the update dialog's buttons.
 */
package com.telteza.base;

import android.content.DialogInterface;

import com.telteza.BEApplication;

final class ExitAppClickListener implements DialogInterface.OnClickListener {
  final UpdateDialog owner;

  ExitAppClickListener(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    BEApplication.terminateProcess();
  }
}
