/*
 * Handles the second cancel button. It marks the subscription handled (processStatus 1) and saves
 * that before dismissing, so the dialog stays hidden until setExtraState sees a new extra state.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final SubscriptionDialog owner;
    final Dialog dialog;

    DismissClickListener(final SubscriptionDialog owner, final Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        owner.subscription.processStatus = 1;
        SubscriptionManager.saveState();
        this.dialog.dismiss();
    }
}
