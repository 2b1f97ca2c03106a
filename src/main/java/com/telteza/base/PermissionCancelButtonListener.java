/*
 * Handles cancel in the custom rationale dialog: closes it and reports the request code to
 * PermissionManager without asking the system for the permissions.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class PermissionCancelButtonListener implements View.OnClickListener {
  final PermissionRationaleTask task;
  final Dialog dialog;

  PermissionCancelButtonListener(PermissionRationaleTask task, Dialog dialog) {
    this.task = task;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    PermissionManager.sendResult(task.requestCode);
  }
}
