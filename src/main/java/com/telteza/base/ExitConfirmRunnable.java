/*
 * Shows the non-cancelable exit confirmation dialog that DialogFactory builds from be_app_exit,
 * wiring btn_no to ExitCancelClickListener and btn_yes to ExitConfirmClickListener.
 */
package com.telteza.base;

import android.app.Dialog;
import android.widget.Button;

final class ExitConfirmRunnable implements Runnable {
  final App app;

  ExitConfirmRunnable(App app) {
    this.app = app;
  }

  @Override
  public final void run() {
    PartnerHost.getInstance().getDefaultHost();
    Dialog dialog = DialogFactory.createDialog(ResourceIds.getLayout("be_app_exit"));
    Button noBtn = (Button) dialog.findViewById(ResourceIds.getId("btn_no"));
    noBtn.setOnClickListener(new ExitCancelClickListener(this, dialog));
    Button yesBtn = (Button) dialog.findViewById(ResourceIds.getId("btn_yes"));
    yesBtn.setOnClickListener(new ExitConfirmClickListener(this));
    dialog.show();
    // Pauses the GL view once the dialog is shown. ExitCancelClickListener resumes it, so this
    // pause and that resume must stay paired.
    app.activity.onGLViewPause();
  }
}
