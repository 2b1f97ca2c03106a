/*
 * Caches Play product details by product id and resolves lookups for pay. A cached entry reaches
 * the callback synchronously; otherwise the id is queried as both a one-time product and a
 * subscription, since its type is not known, and a shared PendingQuery fires the callback after
 * both answers.
 */
package com.telteza.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.telteza.BELog;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

final class ProductDetailsCache {
    final GooglePlayIab owner;
    Map productDetailsMap;

    private ProductDetailsCache(GooglePlayIab iab) {
        owner = iab;
        productDetailsMap = new HashMap();
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    ProductDetailsCache(GooglePlayIab iab, byte byte0) {
        this(iab);
    }

    /**
     * Returns null for ids never fetched successfully.
     */
    public final ProductDetails getProductDetails(String s) {
        return (ProductDetails) productDetailsMap.get(s);
    }

    public final void queryProductDetails(String s, LaunchFlowCallback launchflowcallback) {
        BELog.d("GooglePlayIab.queryProductDetails id=" + s);
        ProductDetails productdetails = (ProductDetails) productDetailsMap.get(s);
        if (productdetails != null) {
            launchflowcallback.onComplete(productdetails);
            return;
        }

        // Two types, matching the count of 2 that PendingQuery waits for.
        String strings[] = new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS};
        PendingQuery pendingquery = new PendingQuery(this, s, launchflowcallback);
        for (int i = 0; i < strings.length; i++) {
            String type = strings[i];
            ImmutableList productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(s).setProductType(type).build());
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            owner.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductQueryListener(this, type, pendingquery));
        }
    }
}
