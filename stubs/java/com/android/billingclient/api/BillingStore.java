// Stand-in for Google Play Billing (com.android.billingclient:billing, 5.0-7.x API shape).
// Billing is a service and is not rebuilt here; this file is written from the project's call sites only.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in internal: the one store of this process (static). EMPTY by default: no products,
 * no owned purchases, and no prepared flow outcome, so every purchase flow ends unpaid.
 * Only the test-control methods on {@link BillingClient} put anything into it;
 * consume and acknowledge change it.
 */
final class BillingStore {
    private static final Object LOCK = new Object();
    private static final AtomicLong COUNTER = new AtomicLong();

    /** productId -> details. */
    private static final Map<String, ProductDetails> PRODUCTS = new LinkedHashMap<>();
    /** purchaseToken -> owned purchase. */
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    /** Outcome for the next launchBillingFlow, or null (then the flow is cancelled). */
    private static FlowResult nextFlowResult;

    private BillingStore() {
    }

    static final class FlowResult {
        final int responseCode;
        final int purchaseState;

        FlowResult(int responseCode, int purchaseState) {
            this.responseCode = responseCode;
            this.purchaseState = purchaseState;
        }
    }

    static String newToken(String kind) {
        return "standin-" + kind + "-" + COUNTER.incrementAndGet() + "-" + UUID.randomUUID();
    }

    static void addProduct(String productId, String productType, String name, String formattedPrice) {
        if (productId == null || productType == null) {
            throw new IllegalArgumentException("productId and productType are required");
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = null;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            phases.add(new ProductDetails.PricingPhase(formattedPrice));
            offers = new ArrayList<>();
            offers.add(new ProductDetails.SubscriptionOfferDetails(newToken("offer"),
                    new ProductDetails.PricingPhases(phases)));
        }
        ProductDetails details = new ProductDetails(productId, productType, name, name, offers);
        synchronized (LOCK) {
            PRODUCTS.put(productId, details);
        }
    }

    static void setNextFlowResult(int responseCode, int purchaseState) {
        synchronized (LOCK) {
            nextFlowResult = new FlowResult(responseCode, purchaseState);
        }
    }

    /** Takes (and clears) the prepared outcome of the next flow; null if none. */
    static FlowResult takeNextFlowResult() {
        synchronized (LOCK) {
            FlowResult r = nextFlowResult;
            nextFlowResult = null;
            return r;
        }
    }

    static Purchase addOwnedPurchase(String productId, String productType, int purchaseState, boolean acknowledged) {
        if (productId == null || productType == null) {
            throw new IllegalArgumentException("productId and productType are required");
        }
        Purchase p = new Purchase(newToken("purchase"), Collections.singletonList(productId), productType,
                purchaseState, acknowledged);
        synchronized (LOCK) {
            OWNED.put(p.getPurchaseToken(), p);
        }
        return p;
    }

    static void reset() {
        synchronized (LOCK) {
            PRODUCTS.clear();
            OWNED.clear();
            nextFlowResult = null;
        }
    }

    /** Details of the asked products that exist in the store with the asked type. */
    static List<ProductDetails> findProducts(List<QueryProductDetailsParams.Product> asked) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (LOCK) {
            for (QueryProductDetailsParams.Product p : asked) {
                ProductDetails d = PRODUCTS.get(p.getProductId());
                if (d != null && d.getProductType().equals(p.getProductType()) && !found.contains(d)) {
                    found.add(d);
                }
            }
        }
        return found;
    }

    static boolean hasProduct(ProductDetails details) {
        synchronized (LOCK) {
            ProductDetails d = PRODUCTS.get(details.getProductId());
            return d != null && d.getProductType().equals(details.getProductType());
        }
    }

    static List<Purchase> ownedOfType(String productType) {
        List<Purchase> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Purchase p : OWNED.values()) {
                if (p.productType().equals(productType)) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    /** Removes the owned purchase of that token; false if there is none. */
    static boolean consume(String purchaseToken) {
        synchronized (LOCK) {
            return OWNED.remove(purchaseToken) != null;
        }
    }

    /** Marks the owned purchase of that token acknowledged; false if there is none. */
    static boolean acknowledge(String purchaseToken) {
        synchronized (LOCK) {
            Purchase p = OWNED.get(purchaseToken);
            if (p == null) {
                return false;
            }
            OWNED.put(purchaseToken, p.acknowledgedCopy());
            return true;
        }
    }
}
