/*
 * Asks the user to review the app, using the review_win_layout dialog when that layout exists and
 * an AlertDialog otherwise. Both versions show the same localized intro and three choices. Cancel
 * only closes, question closes and queues a UI event, and confirm closes and calls
 * evaluateApp(false) on the stored PartnerHost. Neither version can be dismissed by touch or keys,
 * so one of the three buttons must be pressed.
 */
package com.telteza.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

final class ReviewDialogRunnable implements Runnable {
  final App app;
  final PartnerHost host;

  ReviewDialogRunnable(App app, PartnerHost host) {
    this.app = app;
    this.host = host;
  }

  @Override
  public final void run() {
    // A 0 id from ResourceIds means the layout is absent, which selects the AlertDialog branch.
    if (ResourceIds.getLayout("review_win_layout") != 0) {
      Dialog dialog = new Dialog(app.activity, ResourceIds.getStyle("WebWindow_theme"));
      dialog.setContentView(ResourceIds.getLayout("review_win_layout"));
      ((TextView) dialog.findViewById(ResourceIds.getId("text_intro")))
          .setText(LocaleUtil.localize("app_review_intro"));
      ((Button) dialog.findViewById(ResourceIds.getId("button_cancel")))
          .setText(LocaleUtil.localize("app_review_cancel"));
      ((Button) dialog.findViewById(ResourceIds.getId("button_cancel")))
          .setOnClickListener(new ReviewCancelClickListener(this, dialog));
      ((Button) dialog.findViewById(ResourceIds.getId("button_question")))
          .setText(LocaleUtil.localize("app_review_question"));
      ((Button) dialog.findViewById(ResourceIds.getId("button_question")))
          .setOnClickListener(new ReviewQuestionClickListener(this, dialog));
      ((Button) dialog.findViewById(ResourceIds.getId("button_confirm")))
          .setText(LocaleUtil.localize("app_review_confirm"));
      ((Button) dialog.findViewById(ResourceIds.getId("button_confirm")))
          .setOnClickListener(new ReviewConfirmClickListener(this, dialog));
      dialog.setCancelable(false);
      dialog.setOnKeyListener(new ConsumeKeyListener(this));
      dialog.show();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(app.activity);
      builder.setTitle("");
      builder.setMessage(LocaleUtil.localize("app_review_intro"));
      // Negative maps to cancel, neutral to question and positive to confirm, matching the three
      // buttons of the custom layout.
      builder.setNegativeButton(LocaleUtil.localize("app_review_cancel"), new ReviewCancelAlertListener(this));
      builder.setNeutralButton(LocaleUtil.localize("app_review_question"), new ReviewQuestionAlertListener(this));
      builder.setPositiveButton(LocaleUtil.localize("app_review_confirm"), new ReviewConfirmAlertListener(this));
      builder.setCancelable(false);
      builder.setOnKeyListener(new BlockKeyListener(this));
      builder.show();
    }
  }
}
