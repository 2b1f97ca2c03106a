/*
 * Shows an alert on App's current activity with a localized title, the given message and a
 * localized exit button; it cannot be cancelled. Run it on the main thread, as dialogs require.
 */
package com.telteza.base;

import android.app.Activity;
import android.app.AlertDialog;

final class UserStatusDialogTask implements Runnable {
    final String message;

    UserStatusDialogTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        App app = App.getInstance();
        Activity activity = app.getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(LocaleUtil.localize("ustatus_title"));
        builder.setMessage(message);
        builder.setPositiveButton(LocaleUtil.localize("ustatus_btn_exit"), new ExitDialogListener(this));
        // The back key and outside touches do not dismiss it; only the button or the key listener
        // can react.
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogKeyListener(this));
        builder.show();
    }
}
