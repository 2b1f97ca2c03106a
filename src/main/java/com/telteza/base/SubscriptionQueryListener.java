/*
 * Processes the owned-subscriptions query: each purchased subscription is reported with an expiry
 * time, remembered as the subscribed sku and acknowledged if needed, then the collected list goes
 * to SubscriptionManager before the update end is signalled.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.telteza.BELog;

import java.util.ArrayList;
import java.util.List;

final class SubscriptionQueryListener implements PurchasesResponseListener {
    final GooglePlayIab owner;

    SubscriptionQueryListener(GooglePlayIab iab) {
        owner = iab;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        List purchases = new ArrayList();
        if (list != null) {
            for (Object obj : list) {
                com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) obj;
                BELog.d("GooglePlayIab.updateSubscriptions " + GooglePlayIab.describePurchase(purchase));
                // Pending and other unpurchased states are skipped, so they are neither reported
                // nor acknowledged.
                if (GooglePlayIab.isPurchased(purchase)) {
                    purchases.add(purchase);
                    long purchaseTimeMs = System.currentTimeMillis();
                    // 72 hours: 60 * 60 * 72 * 1000 = 259,200,000 ms, added to the current time
                    // rather than the purchase time.
                    long extraTimeMs = 60L * 60L * 72L * 1000L;
                    for (String product : purchase.getProducts()) {
                        Purchase.onSubscriptionUpdate(owner.partner, product, purchaseTimeMs + extraTimeMs);
                        // With several products the last one wins.
                        owner.subscribedSku = product;
                    }
                    if (!purchase.isAcknowledged()) {
                        owner.acknowledgePurchase(purchase);
                    }
                }

            }

        }

        // Runs whatever the response code, with an empty list when nothing came back.
        SubscriptionManager.onResume(purchases);

        Purchase.onSubscriptionUpdateEnd();
    }
}
