/*
 * Posted by onDebugChanged to re-check subscriptions on the UI thread through
 * GooglePlayIab.checkSubscription.
 */
package com.telteza.base;

final class SubscriptionCheckTask implements Runnable {
    final GooglePlayPartner partner;
    final boolean enabled;

    SubscriptionCheckTask(GooglePlayPartner googleplaypartner, boolean flag) {
        partner = googleplaypartner;
        enabled = flag;
    }

    @Override
    public final void run() {
        partner.billing.checkSubscription();
    }
}
