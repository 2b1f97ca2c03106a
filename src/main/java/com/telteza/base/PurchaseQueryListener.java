/*
 * Feeds the one-time purchase re-query made after ITEM_ALREADY_OWNED into
 * GooglePlayIab.processPurchases, so the owned purchase can be matched to the current order and
 * consumed.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

final class PurchaseQueryListener implements PurchasesResponseListener {
    final GooglePlayIab owner;
    final List purchases;

    PurchaseQueryListener(GooglePlayIab iab, List list) {
        owner = iab;
        purchases = list;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        owner.processPurchases(list);
    }
}
