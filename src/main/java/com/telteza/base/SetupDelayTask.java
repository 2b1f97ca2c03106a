/*
 * Runs the follow-up scheduled five seconds after a successful billing setup, calling
 * SubscriptionManager.syncAndCheckExtraState.
 */
package com.telteza.base;

final class SetupDelayTask implements Runnable {
    final BillingSetupListener listener;

    SetupDelayTask(BillingSetupListener billingsetuplistener) {
        listener = billingsetuplistener;
    }

    @Override
    public final void run() {
        SubscriptionManager.syncAndCheckExtraState();
    }
}
