/*
 * The dialog comes from a custom two-button layout when ResourceIds finds it, and from a plain
 * AlertDialog otherwise. Both show the same localized text built from the permission names. Each
 * version has its own cancel and OK listener pair, and all of them share this task's activity,
 * permissions and requestCode. Neither version can be dismissed by touch or keys, so every path
 * ends in a new permission request or a reported result.
 */
package com.telteza.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

/** Shows a dialog explaining why permissions are needed, then requests them or opens the settings. */
final class PermissionRationaleTask implements Runnable {
  final Activity activity;
  final String[] permissions;
  final int requestCode;

  PermissionRationaleTask(Activity activity, String[] permissions, int requestCode) {
    this.activity = activity;
    this.permissions = permissions;
    this.requestCode = requestCode;
  }

  @Override
  public final void run() {
    // ResourceIds returns 0 for a missing layout, and a 0 here selects the AlertDialog version.
    if (ResourceIds.getLayout("dialog_2btn_layout") != 0) {
      Dialog dialog = new Dialog(activity, ResourceIds.getStyle("WebWindow_theme"));
      dialog.setContentView(ResourceIds.getLayout("dialog_2btn_layout"));
      ((TextView) dialog.findViewById(ResourceIds.getId("text_content")))
          .setText(LocaleUtil.localizeFormat("a_permission_explaination",
              PermissionManager.getPermissionNames(permissions)));
      Button btnNo = (Button) dialog.findViewById(ResourceIds.getId("btn_no"));
      btnNo.setText(LocaleUtil.localize("a_permission_cancel"));
      btnNo.setOnClickListener(new PermissionCancelButtonListener(this, dialog));
      Button btnYes = (Button) dialog.findViewById(ResourceIds.getId("btn_yes"));
      btnYes.setText(LocaleUtil.localize("a_permission_ok"));
      btnYes.setOnClickListener(new PermissionOkButtonListener(this, dialog));
      dialog.setCancelable(false);
      // This key listener consumes every key, including back. Together with setCancelable(false),
      // it keeps the dialog up until a button is pressed.
      dialog.setOnKeyListener(new PermissionBackKeyBlocker(this));
      dialog.show();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(LocaleUtil.localizeFormat("a_permission_explaination",
          PermissionManager.getPermissionNames(permissions)));
      builder.setNegativeButton(LocaleUtil.localize("a_permission_cancel"),
          new PermissionCancelClickListener(this));
      builder.setPositiveButton(LocaleUtil.localize("a_permission_ok"),
          new PermissionOkClickListener(this));
      builder.setCancelable(false);
      builder.setOnKeyListener(new PermissionBuilderKeyBlocker(this));
      builder.show();
    }
  }
}
