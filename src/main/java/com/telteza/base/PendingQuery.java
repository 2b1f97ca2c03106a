/*
 * Waits for both product type queries started by ProductDetailsCache before reporting a single
 * result.
 */
package com.telteza.base;

import com.android.billingclient.api.ProductDetails;

final class PendingQuery {
    final ProductDetailsCache cache;

    private String productId;
    private ProductDetailsCallback callback;
    private int pendingCount;

    public PendingQuery(ProductDetailsCache cache1, String string, LaunchFlowCallback callback1) {
        cache = cache1;
        productId = string;
        callback = callback1;
        // One query per type, INAPP and SUBS, each calling onQueryFinished once.
        pendingCount = 2;
    }

    public final void onQueryFinished() {
        pendingCount = pendingCount - 1;
        if (pendingCount == 0) {
            // e.g. 2, 1, 0: on the second call the cached entry is read, or null when neither type
            // knew the product.
            callback.onComplete((ProductDetails) cache.productDetailsMap.get(productId));
        }
    }
}
