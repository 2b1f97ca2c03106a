/*
 * Closes the clicked dialog and does nothing else, unlike ExitAppClickListener, which also
 * terminates the process.
 */
package com.telteza.base;

import android.content.DialogInterface;

final class DismissOnlyClickListener implements DialogInterface.OnClickListener {
  final UpdateDialog owner;

  DismissOnlyClickListener(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
