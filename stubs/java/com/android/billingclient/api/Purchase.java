// Stand-in for Google Play Billing (com.android.billingclient:billing, 5.0-7.x API shape).
// Billing is a service and is not rebuilt here; this file is written from the project's call sites only.
package com.android.billingclient.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

/**
 * An owned (or pending) purchase. Instances are immutable snapshots of the stand-in store;
 * they are only made by the stand-in (a completed test flow or {@link BillingClient#testAddOwnedPurchase}).
 */
public class Purchase {
    private final String purchaseToken;
    private final List<String> products;
    private final String productType;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String purchaseToken, List<String> products, String productType,
             int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.products = Collections.unmodifiableList(products);
        this.productType = productType;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Product type of the bought product (stand-in internal; used to answer queries by type). */
    String productType() {
        return productType;
    }

    /** Same purchase, marked acknowledged (stand-in internal). */
    Purchase acknowledgedCopy() {
        return new Purchase(purchaseToken, products, productType, purchaseState, true);
    }

    @Override
    public String toString() {
        return "Purchase{products=" + products + ", type=" + productType + ", state=" + purchaseState
                + ", acknowledged=" + acknowledged + ", token=" + purchaseToken + "}";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
