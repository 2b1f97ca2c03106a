/*
 * Handles the confirm button. It dismisses the dialog, then opens the Play subscription page for
 * this subscription's ID and the app's package in a browser. processStatus is left unchanged.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class SubscriptionConfirmClickListener implements View.OnClickListener {
    final SubscriptionDialog owner;
    final Dialog dialog;

    SubscriptionConfirmClickListener(final SubscriptionDialog owner, final Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
        App.openWebBrowser("https://play.google.com/store/account/subscriptions?sku=" + this.owner.subscription.subscriptionId + "&package=" + SubscriptionManager.packageName, 0);
    }
}
