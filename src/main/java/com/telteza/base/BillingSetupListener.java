/*
 * Handles the billing connection started by GooglePlayIab.startBilling: a disconnect is only
 * logged, while a successful setup refreshes subscriptions at once and schedules a follow-up check
 * five seconds later.
 */
package com.telteza.base;

import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.telteza.BELog;

final class BillingSetupListener implements BillingClientStateListener {

    final GooglePlayIab owner;

    BillingSetupListener(GooglePlayIab iab) {
        owner = iab;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BELog.d("GooglePlayIab onBillingServiceDisconnected");
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BELog.d("GooglePlayIab onBillingSetupFinished result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());

        // On any other response code neither the subscription refresh nor the delayed task runs.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            owner.updateSubscriptions();
            (new Handler()).postDelayed(new SetupDelayTask(this), 5000L);
        }
    }
}
