/*
 * Builds dialogs over the App's current activity from a layout id, styled with BETheme_Dialog or
 * BETheme_Fullscreen, each looked up by name. Both go through one helper that makes the dialog
 * non-cancelable and key-blocking, so it closes only through its own views.
 */
package com.telteza.base;

import android.app.Dialog;

public final class DialogFactory {
  public static Dialog createDialog(int layoutId) {
    return createDialogWithStyle(ResourceIds.getStyle("BETheme_Dialog"), layoutId);
  }

  private static Dialog createDialogWithStyle(int style, int layoutId) {
    Dialog dialog = new Dialog(App.getInstance().getActivity(), style);
    dialog.setContentView(layoutId);
    applyDialogDefaults(dialog);
    return dialog;
  }

  private static void applyDialogDefaults(Dialog dialog) {
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.setOnKeyListener(new DialogKeyBlocker());
  }

  public static Dialog createFullscreenDialog(int layoutId) {
    return createDialogWithStyle(ResourceIds.getStyle("BETheme_Fullscreen"), layoutId);
  }
}
