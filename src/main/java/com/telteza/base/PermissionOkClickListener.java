/*
 * Makes the same decision as PermissionOkButtonListener, but for the positive button of the
 * AlertDialog rationale.
 */
package com.telteza.base;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

final class PermissionOkClickListener implements DialogInterface.OnClickListener {
  final PermissionRationaleTask task;

  PermissionOkClickListener(PermissionRationaleTask task) {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (task.permissions.length == 1
        && ActivityCompat.shouldShowRequestPermissionRationale(
            task.activity, task.permissions[0])) {
      // requestPermissions answers later through the activity's permission result callback, so no
      // result is sent from this branch.
      ActivityCompat.requestPermissions(
          task.activity, task.permissions, task.requestCode);
    } else {
      PermissionManager.openAppSettings(task.activity);
      PermissionManager.sendResult(task.requestCode);
    }
  }
}
