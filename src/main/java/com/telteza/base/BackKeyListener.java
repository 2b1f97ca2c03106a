package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Blocks keys for the subscription dialog.
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {
    final SubscriptionDialog owner;

    BackKeyListener(final SubscriptionDialog owner) {
        super();
        this.owner = owner;
    }

    // consumes every key so the dialog cannot be closed with the back key
    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        return true;
    }
}
