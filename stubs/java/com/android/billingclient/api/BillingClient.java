// Stand-in for Google Play Billing (com.android.billingclient:billing, 5.0-7.x API shape).
// Billing is a service and is not rebuilt here; this file is written from the project's call sites only.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in billing client. It connects at once and answers product and purchase queries from
 * one static, per-process store, which is EMPTY by default: no product exists, nothing is owned,
 * and a purchase flow is answered as cancelled (USER_CANCELED, null list). The default is always
 * unpaid. All listener callbacks are posted on the main looper.
 *
 * <p>Only a test's own call to the {@code test*} methods below may add a product, an owned
 * purchase, or a completed purchase flow; {@link #consumeAsync} and {@link #acknowledgePurchase}
 * change the owned purchases.
 */
public abstract class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void endConnection();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params,
                                             AcknowledgePurchaseResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params,
                                                  ProductDetailsResponseListener listener);

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new StandInClient(listener);
        }
    }

    // ------------------------------------------------------------------------------------------
    // TEST CONTROL (stand-in only; not part of Play Billing). Only a test calls these.
    // The store is static (one per process), so a test may set it before the app builds its client.
    // ------------------------------------------------------------------------------------------

    /**
     * TEST CONTROL: puts a product in the store so product queries of that id and type find it.
     * A {@link ProductType#SUBS} product gets one SubscriptionOfferDetails with a fresh offer token
     * and one pricing phase showing {@code formattedPrice}; an INAPP product has no offers (null).
     * The title equals the name. Adding the same id again replaces it.
     */
    public static void testAddProduct(String productId, String productType, String name, String formattedPrice) {
        BillingStore.addProduct(productId, productType, name, formattedPrice);
    }

    /**
     * TEST CONTROL: decides the outcome of the NEXT launchBillingFlow only (then it reverts to
     * cancelled). With {@link BillingResponseCode#OK} it creates a purchase of the ordered product
     * with {@code purchaseState} (e.g. {@link Purchase.PurchaseState#PURCHASED} or PENDING), a fresh
     * token, not acknowledged, owned in the store, and reports it in onPurchasesUpdated. Any other
     * code (e.g. ITEM_ALREADY_OWNED 7, ERROR 6) is reported as-is with a null list;
     * {@code purchaseState} is then ignored.
     */
    public static void testSetNextFlowResult(int responseCode, int purchaseState) {
        BillingStore.setNextFlowResult(responseCode, purchaseState);
    }

    /**
     * TEST CONTROL: puts an owned purchase (e.g. an active subscription) of that product in the
     * store, with a fresh token, and returns it. The product need not have been added.
     */
    public static Purchase testAddOwnedPurchase(String productId, String productType, int purchaseState,
                                                boolean acknowledged) {
        return BillingStore.addOwnedPurchase(productId, productType, purchaseState, acknowledged);
    }

    /** TEST CONTROL: empties the store (no products, no owned purchases, no prepared flow outcome). */
    public static void testReset() {
        BillingStore.reset();
    }

    // ------------------------------------------------------------------------------------------

    /** The stand-in client: answers from {@link BillingStore}, callbacks on the main looper. */
    private static final class StandInClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean connected;

        StandInClient(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private static BillingResult ok() {
            return result(BillingResponseCode.OK, "");
        }

        private static BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected (stand-in).");
        }

        private void post(Runnable r) {
            mainHandler.post(r);
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        @Override
        public void startConnection(final BillingClientStateListener listener) {
            connected = true;
            post(() -> listener.onBillingSetupFinished(ok()));
        }

        @Override
        public void consumeAsync(final ConsumeParams consumeParams, final ConsumeResponseListener listener) {
            final String token = consumeParams.getPurchaseToken();
            final BillingResult r;
            if (!connected) {
                r = disconnected();
            } else if (BillingStore.consume(token)) {
                r = ok();
            } else {
                r = result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase with this token (stand-in).");
            }
            post(() -> listener.onConsumeResponse(r, token));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                        final AcknowledgePurchaseResponseListener listener) {
            final BillingResult r;
            if (!connected) {
                r = disconnected();
            } else if (BillingStore.acknowledge(params.getPurchaseToken())) {
                r = ok();
            } else {
                r = result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase with this token (stand-in).");
            }
            post(() -> listener.onAcknowledgePurchaseResponse(r));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
            final BillingResult r;
            final List<Purchase> list;
            if (!connected) {
                r = disconnected();
                list = new ArrayList<>();
            } else {
                r = ok();
                list = BillingStore.ownedOfType(params.getProductType());
            }
            post(() -> listener.onQueryPurchasesResponse(r, list));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                             final ProductDetailsResponseListener listener) {
            final BillingResult r;
            final List<ProductDetails> list;
            if (!connected) {
                r = disconnected();
                list = new ArrayList<>();
            } else {
                r = ok();
                list = BillingStore.findProducts(params.getProductList());
            }
            post(() -> listener.onProductDetailsResponse(r, list));
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            if (!connected) {
                return disconnected();
            }
            if (FeatureType.SUBSCRIPTIONS.equals(feature)) {
                return ok();
            }
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature not supported (stand-in): " + feature);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!connected) {
                return disconnected();
            }
            List<BillingFlowParams.ProductDetailsParams> items = params.productDetailsParamsList();
            if (items.isEmpty()) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "No product in the flow params (stand-in).");
            }
            final ProductDetails product = items.get(0).productDetails();

            final BillingResult answer;
            final List<Purchase> purchases;
            BillingStore.FlowResult prepared = BillingStore.takeNextFlowResult();
            if (!BillingStore.hasProduct(product)) {
                answer = result(BillingResponseCode.ITEM_UNAVAILABLE, "Product is not in the store (stand-in).");
                purchases = null;
            } else if (prepared == null) {
                answer = result(BillingResponseCode.USER_CANCELED, "Purchase flow cancelled (stand-in default).");
                purchases = null;
            } else if (prepared.responseCode == BillingResponseCode.OK) {
                Purchase p = BillingStore.addOwnedPurchase(product.getProductId(), product.getProductType(),
                        prepared.purchaseState, false);
                answer = ok();
                purchases = new ArrayList<>(Collections.singletonList(p));
            } else {
                answer = result(prepared.responseCode, "Purchase flow result set by test (stand-in).");
                purchases = null;
            }
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, purchases));
            return ok();
        }
    }
}
