package com.telteza.base;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, then calls evaluateApp(false) on the stored host.
 */
final class ReviewConfirmClickListener implements View.OnClickListener {
  final ReviewDialogRunnable owner;
  final Dialog dialog;

  ReviewConfirmClickListener(ReviewDialogRunnable owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    owner.host.evaluateApp(false);
  }
}
