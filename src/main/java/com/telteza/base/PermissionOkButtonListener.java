/*
 * Handles the OK button of the custom rationale dialog. After closing it, the listener asks the
 * system again when that is possible, and otherwise sends the user to the app settings.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

final class PermissionOkButtonListener implements View.OnClickListener {
  final PermissionRationaleTask task;
  final Dialog dialog;

  PermissionOkButtonListener(PermissionRationaleTask task, Dialog dialog) {
    this.task = task;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    // The request is repeated only when there is exactly one permission and the system says a
    // rationale applies. With two or more permissions, or when it returns false, the settings open
    // and sendResult reports at once, without waiting for the user to come back.
    if (task.permissions.length == 1
        && ActivityCompat.shouldShowRequestPermissionRationale(
            task.activity, task.permissions[0])) {
      ActivityCompat.requestPermissions(
          task.activity, task.permissions, task.requestCode);
    } else {
      PermissionManager.openAppSettings(task.activity);
      PermissionManager.sendResult(task.requestCode);
    }
  }
}
