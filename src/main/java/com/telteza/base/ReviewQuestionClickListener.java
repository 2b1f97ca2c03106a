/*
 * Handles the question button of the custom review dialog: closes it, then queues an event through
 * UiEvents for that choice.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class ReviewQuestionClickListener implements View.OnClickListener {
  final ReviewDialogRunnable owner;
  final Dialog dialog;

  ReviewQuestionClickListener(ReviewDialogRunnable owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    UiEvents.queueEvent();
  }
}
