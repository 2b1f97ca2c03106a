/*
 * Handles the later choice by dismissing the dialog and letting the app continue, with no browser
 * or exit step.
 */
package com.telteza.base;

import android.content.DialogInterface;

final class UpdateLaterClickListener implements DialogInterface.OnClickListener {
  final UpdateDialog owner;

  UpdateLaterClickListener(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
