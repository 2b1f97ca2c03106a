/*
 * Builds and shows the subscription notice for one subscription; SubscriptionManager posts it to
 * the UI thread. The labels come from localization. The confirm, cancel and second-cancel handlers
 * each receive this object to reach the subscription.
 */
package com.telteza.base;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

final class SubscriptionDialog implements Runnable {
    final Subscription subscription;

    SubscriptionDialog(final Subscription subscription) {
        super();
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        final Dialog dialog = new Dialog(App.getInstance().getActivity(), ResourceIds.getStyle("WebWindow_theme"));
        dialog.setContentView(ResourceIds.getLayout("subs_win_layout"));
        ((TextView) dialog.findViewById(ResourceIds.getId("text_intro"))).setText(LocaleUtil.localize("app_subs_intro"));
        ((Button) dialog.findViewById(ResourceIds.getId("button_confirm"))).setText(LocaleUtil.localize("app_subs_confirm"));
        ((Button) dialog.findViewById(ResourceIds.getId("button_confirm"))).setOnClickListener(new SubscriptionConfirmClickListener(this, dialog));
        ((Button) dialog.findViewById(ResourceIds.getId("button_cancel"))).setText(LocaleUtil.localize("app_subs_cancel"));
        ((Button) dialog.findViewById(ResourceIds.getId("button_cancel"))).setOnClickListener(new CancelClickListener(this, dialog));
        ((Button) dialog.findViewById(ResourceIds.getId("button_cancel2"))).setText(LocaleUtil.localize("app_subs_cancel2"));
        ((Button) dialog.findViewById(ResourceIds.getId("button_cancel2"))).setOnClickListener(new DismissClickListener(this, dialog));
        // The dialog can't be closed by an outside touch or by back, and the key listener consumes
        // every key, so only the buttons close it.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new BackKeyListener(this));
        dialog.show();
    }
}
