/*
 * Receives looked-up product details, which can be null when the lookup found nothing.
 */
package com.telteza.base;

import com.android.billingclient.api.ProductDetails;

public interface ProductDetailsCallback {
    public void onComplete(ProductDetails result);
}
