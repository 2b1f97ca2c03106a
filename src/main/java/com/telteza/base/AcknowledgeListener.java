/*
 * Receives the asynchronous result of acknowledging a subscription purchase and only logs it, with
 * the purchase summary, response code and debug message; nothing is retried or reported further.
 */
package com.telteza.base;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.telteza.BELog;

final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final GooglePlayIab owner;
    final com.android.billingclient.api.Purchase purchase;

    AcknowledgeListener(GooglePlayIab iab, com.android.billingclient.api.Purchase purchase1) {
        owner = iab;
        purchase = purchase1;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Runs on the billing library's callback; the held purchase is used only to build this log
        // line.
        BELog.d("GooglePlayIab.acknowledgePurchase " + GooglePlayIab.describePurchase(purchase) +
                " result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }
}
