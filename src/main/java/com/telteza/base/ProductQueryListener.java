/*
 * Handles one product type's details response: on success with a list it logs each product with
 * its offer tokens and prices and stores it in the shared cache under its product id, then always
 * counts the query as finished so the PendingQuery can fire.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.telteza.BELog;

import java.util.List;

final class ProductQueryListener implements ProductDetailsResponseListener {

    final ProductDetailsCache cache;
    final String type;
    final PendingQuery counter;

    ProductQueryListener(ProductDetailsCache productdetailscache, String type2, PendingQuery pendingquery) {
        cache = productdetailscache;
        type = type2;
        counter = pendingquery;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        BELog.d("GooglePlayIab.queryProductDetails type=" + type +
                " result=" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // A failed query or null list stores nothing yet still reaches onQueryFinished below;
        // skipping that call would leave the purchase waiting with no callback.
        if (list != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Object obj : list) {
                ProductDetails productdetails = (ProductDetails) obj;
                StringBuilder offerDetails = new StringBuilder();
                // Only subscriptions carry offer details; one-time products log an empty
                // offerTokens.
                if (productdetails.getSubscriptionOfferDetails() != null) {
                    List offerList = productdetails.getSubscriptionOfferDetails();
                    for (Object iterator1 : offerList) {
                        ProductDetails.SubscriptionOfferDetails subsOfferDetails = (ProductDetails.SubscriptionOfferDetails) iterator1;
                        // Offers are joined with ";" and each offer's phase prices with "_", e.g.
                        // two offers give "tokA_p1_p2;tokB_p3".
                        offerDetails.append(offerDetails.length() > 0 ? ";" : "");
                        offerDetails.append(subsOfferDetails.getOfferToken());

                        for (Object element : subsOfferDetails.getPricingPhases().getPricingPhaseList()) {
                            ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) element;
                            offerDetails.append("_" + pricingPhase.getFormattedPrice());
                        }
                    }
                }
                BELog.d("GooglePlayIab.queryProductDetails id=" + productdetails.getProductId() +
                        " " + productdetails.getProductType() + " " + productdetails.getName() + " " +
                        productdetails.getTitle() + " offerTokens=" + offerDetails);
                // Keyed by product id, so a repeated query replaces the earlier entry.
                cache.productDetailsMap.put(productdetails.getProductId(), productdetails);
            }
        }
        counter.onQueryFinished();
    }
}
