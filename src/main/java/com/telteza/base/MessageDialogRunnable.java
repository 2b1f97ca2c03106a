/*
 * Shows a non-cancelable alert over the App's current activity with the given message and one
 * button that only dismisses it.
 */
package com.telteza.base;

import android.app.Activity;
import android.app.AlertDialog;

final class MessageDialogRunnable implements Runnable {
  final String title;
  final String message;

  MessageDialogRunnable(String title, String message) {
    this.title = title;
    this.message = message;
  }

  @Override
  public final void run() {
    Activity activity = App.getInstance().getActivity();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // An empty title is skipped, so no title is set on the dialog.
    if (title.length() > 0) {
      builder.setTitle(title);
    }
    builder.setMessage(message);
    builder.setPositiveButton("确定", new MessageDialogOkListener(this));
    builder.setCancelable(false);
    builder.show();
  }
}
