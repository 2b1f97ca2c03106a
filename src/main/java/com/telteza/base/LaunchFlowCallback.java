/*
 * Runs after product details are looked up for a pay call and opens Google Play's purchase screen
 * for that product, failing the current order when details are missing (101-noproduct),
 * subscriptions are unsupported on the device (102), or the launch itself is rejected (103). A
 * successful launch leaves the order open; its outcome arrives later in
 * GooglePlayIab.onPurchasesUpdated.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.telteza.BELog;
import com.google.common.collect.ImmutableList;

final class LaunchFlowCallback implements ProductDetailsCallback {
    final GooglePlayIab owner;

    LaunchFlowCallback(GooglePlayIab iab) {
        owner = iab;
    }

    @Override
    public final void onComplete(ProductDetails productdetails) {
        if (productdetails == null) {
            owner.failOrder("101-noproduct", "Purchase failed. product info not exists.");
            return;
        }
        // The feature check applies only to subscription products; one-time products skip it.
        if (BillingClient.ProductType.SUBS.equals(productdetails.getProductType()) &&
                owner.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            owner.failOrder("102", "Purchase failed. Subscriptions is not available.");
            return;
        }

        BELog.d("GooglePlayIab.launchBillingFlow id=" + productdetails.getProductId());
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productdetails);
        // Subscriptions need an offer token and the first listed offer is always chosen; one-time
        // products have no offer list, so none is set.
        if (productdetails.getSubscriptionOfferDetails() != null && !productdetails.getSubscriptionOfferDetails().isEmpty()) {
            builder.setOfferToken(productdetails.getSubscriptionOfferDetails().get(0).getOfferToken());
        }

        BillingFlowParams param = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(builder.build())).build();
        BillingResult billingResult = owner.billingClient.launchBillingFlow(App.getInstance().getActivity(), param);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            owner.failOrder("103", "Purchase failed. " + billingResult.getDebugMessage() +
                    "(" + billingResult.getResponseCode() + ")");
        }
    }
}
