/*
 * Handles the negative button of the AlertDialog rationale: closes it and reports the request code
 * through PermissionManager.sendResult without requesting anything.
 */
package com.telteza.base;

import android.content.DialogInterface;

final class PermissionCancelClickListener implements DialogInterface.OnClickListener {
  final PermissionRationaleTask task;

  PermissionCancelClickListener(PermissionRationaleTask task) {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    PermissionManager.sendResult(task.requestCode);
  }
}
