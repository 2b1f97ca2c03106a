/*
 * Handles cancel in the custom review dialog by closing it, with no call to the host.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class ReviewCancelClickListener implements View.OnClickListener {
  final ReviewDialogRunnable owner;
  final Dialog dialog;

  ReviewCancelClickListener(ReviewDialogRunnable owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
