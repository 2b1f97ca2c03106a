/*
 * Receives the asynchronous result of consuming a one-time purchase, logs it, and forwards success
 * or failure to the callback passed in by GooglePlayIab.consumePurchase.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.telteza.BELog;

final class ConsumeListener implements ConsumeResponseListener {
    final GooglePlayIab owner;
    final com.android.billingclient.api.Purchase purchase;
    final ConsumeCallback callback;

    ConsumeListener(GooglePlayIab iab, com.android.billingclient.api.Purchase purchase1, ConsumeOrderCallback consumeordercallback) {
        owner = iab;
        purchase = purchase1;
        callback = consumeordercallback;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String ptoken) {
        BELog.d("GooglePlayIab.consumePurchase " + GooglePlayIab.describePurchase(purchase) +
                " result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // Only response code OK counts as success; every other code, including a transient error,
        // reaches the callback as false.
        callback.onComplete(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }
}
