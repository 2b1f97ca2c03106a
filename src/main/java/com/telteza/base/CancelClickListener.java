/*
 * Handles the cancel button of the subscription dialog. It only dismisses, so processStatus stays
 * 0 and showDialogIfNeeded can offer the same dialog again.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final SubscriptionDialog owner;
    final Dialog dialog;

    CancelClickListener(final SubscriptionDialog owner, final Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
