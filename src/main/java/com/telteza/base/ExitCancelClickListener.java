/*
 * Backs out of the exit dialog: closes it, resumes the GL view that ExitConfirmRunnable paused,
 * and removes the app notification.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class ExitCancelClickListener implements View.OnClickListener {
  final ExitConfirmRunnable owner;
  final Dialog dialog;

  ExitCancelClickListener(ExitConfirmRunnable owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    owner.app.activity.onGLViewResume();
    App.removeNotification();
  }
}
