/*
 * Drives one Google Play purchase at a time and keeps subscription state current. startBilling
 * must run first, since it builds the BillingClient and the product cache that pay and every query
 * use. pay stores the order, looks up product details and launches the billing flow; the outcome
 * arrives in onPurchasesUpdated, which matches purchases to the order and ends it through
 * finishOrder, failOrder or cancelOrder, each clearing the order and hiding the loading overlay.
 * One-time products are consumed before success, while subscriptions finish at once and are then
 * re-queried by SubscriptionQueryListener.
 */
package com.telteza.base;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.telteza.BEActivity;
import com.telteza.BELog;

import java.util.List;

public final class GooglePlayIab implements PurchasesUpdatedListener {
    GooglePlayPartner partner;
    BillingClient billingClient;
    /**
     * Last subscription product id seen as purchased by SubscriptionQueryListener; empty until
     * then, and used in the subscription management URL.
     */
    String subscribedSku = "";

    /**
     * The order in progress, or null when none is; pay replaces it and the three order-ending
     * methods reset it.
     */
    private PayOrder order;
    private ProductDetailsCache productCache;

    GooglePlayIab(GooglePlayPartner partner) {
        this.partner = partner;
    }

    /**
     * Consuming a one-time purchase lets the same product be bought again; the result goes through
     * ConsumeListener to the callback.
     */
    private void consumePurchase(com.android.billingclient.api.Purchase purchase, ConsumeOrderCallback callback) {
        BELog.d("GooglePlayIab.consumePurchase " + describePurchase(purchase));
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(consumeParams, new ConsumeListener(this, purchase, callback));
    }

    /**
     * Matches each purchase to the current order by checking whether its product ids contain
     * order.notifyUrl; purchases for other products, or any arriving with no order, are only
     * logged. A null list is treated as empty.
     */
    void processPurchases(List purchaseList) {
        BELog.d("GooglePlayIab.processPurchasesForOrder count=" + (purchaseList != null ? purchaseList.size() : 0));

        if (purchaseList != null) {
            for (Object obj : purchaseList) {
                com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) obj;
                boolean isCurrentOrder = order != null && purchase.getProducts().contains(order.notifyUrl);
                BELog.d("GooglePlayIab.processPurchasesForOrder isCurrentOrder=" + isCurrentOrder +
                        " " + describePurchase(purchase));

                if (isCurrentOrder) {
                    // A pending or otherwise unpurchased state ends the order with code 201; once
                    // failed the order is null, so later entries in the same list no longer count
                    // as current.
                    if (!isPurchased(purchase)) {
                        String errorMsg = "Purchase failed(201).";
                        String errorCode = "201";
                        if (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PENDING) {
                            errorMsg = "Purchase is pending, please restart the purchase after completing the payment.";
                        }
                        failOrder(errorCode, errorMsg);
                        continue;
                    }

                    // Relies on details cached when pay queried this product; the product type
                    // decides how the purchase is completed.
                    ProductDetails productDetails = productCache.getProductDetails(order.notifyUrl);
                    if (BillingClient.ProductType.INAPP.equals(productDetails.getProductType())) {
                        // An already acknowledged one-time purchase is treated as a duplicate
                        // (202) rather than consumed again; otherwise the order stays open until
                        // the consume callback ends it.
                        if (purchase.isAcknowledged()) {
                            failOrder("202", "Purchase failed. The purchase is duplicated.");
                        } else {
                            consumePurchase(purchase, new ConsumeOrderCallback(this));
                        }
                    } else if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType())) {
                        // Subscriptions need no consume: the order ends now and a fresh
                        // subscription query acknowledges and reports the purchase.
                        finishOrder();
                        SubscriptionManager.onPause();
                        updateSubscriptions();
                    }
                }
            }
        }
    }

    public static final boolean isPurchased(com.android.billingclient.api.Purchase purchase) {
        return purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED;
    }

    /**
     * Builds a one-line log summary, e.g. products a and b, purchased and not acknowledged, gives
     * "products=a,b purchased=true acknowleged=false".
     */
    public static final String describePurchase(com.android.billingclient.api.Purchase purchase) {
        StringBuilder products = new StringBuilder();
        for (String product : purchase.getProducts()) {
            // The comma is added only once text exists, so no leading comma appears.
            products.append((products.length() > 0 ? "," : "") + product);
        }
        return "products=" + products + " purchased=" + isPurchased(purchase) +
                " acknowleged=" + purchase.isAcknowledged();
    }

    /**
     * Reports the cancellation to the order; the only caller checks that an order exists first.
     */
    private void cancelOrder() {
        order.notifyCancel();
        order = null;
        LoadingOverlay.hideLoading();
    }

    public final void disconnectBilling() {
        BELog.d("GooglePlayIab.onActivityCreate");
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /**
     * Records the order and shows the loading overlay, which every order-ending path hides again.
     */
    public final void pay(long orderId, int goodsCode, String goodsName, int amount, int quantity,
                    String payload, String goodsIdForPartner) {
        order = new PayOrder(orderId, goodsCode, goodsName, amount, quantity, payload,
                goodsIdForPartner);
        Purchase.isSubscriptionGoods(goodsCode);

        BELog.d("GooglePlayIab.pay goodsName=" + goodsName + " goodsIdForPartner=" + goodsIdForPartner);

        LoadingOverlay.showLoading();

        // Without a ready connection the order fails at once with code 100; otherwise details come
        // from the cache or the store and LaunchFlowCallback opens the purchase screen.
        if (!billingClient.isReady()) {
            String errorMsg = "Purchase failed. Google Billing Service is not available.";
            failOrder("100", errorMsg);
        } else {
            productCache.queryProductDetails(goodsIdForPartner, new LaunchFlowCallback(this));
        }
    }

    /**
     * Must run before pay or any query: it creates the product cache and the BillingClient,
     * registers this as purchase listener and connects asynchronously, with BillingSetupListener
     * continuing once setup finishes.
     */
    public final void startBilling(final BEActivity activity) {
        BELog.d("GooglePlayIab.onActivityCreate");
        SubscriptionManager.init();
        productCache = new ProductDetailsCache(this, (byte) 0);
        // enablePendingPurchases allows purchases in the PENDING state, which processPurchases
        // reports as a failure asking the user to restart.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingSetupListener(this));
    }

    /**
     * Requires a current order; it receives the code and message, then is cleared.
     */
    public final void failOrder(String code, String message) {
        order.notifyFail(code, message);
        order = null;
        LoadingOverlay.hideLoading();
    }

    public final void updateSubscriptions() {
        BELog.d("GooglePlayIab.updateSubscriptions");
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new SubscriptionQueryListener(this));
    }

    public final void checkSubscription() {
        // Tolerates a null client before startBilling and skips the query when not connected.
        boolean ready = billingClient != null && billingClient.isReady();
        BELog.d("GooglePlayIab.checkSubscription ready=" + ready);
        if (ready) {
            updateSubscriptions();
        }
    }

    public final void acknowledgePurchase(com.android.billingclient.api.Purchase purchase) {
        BELog.d("GooglePlayIab.acknowledgePurchase " + describePurchase(purchase));
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener(this, purchase));
    }

    public final String getSubscribedSku() {
        return subscribedSku;
    }

    public final void finishOrder() {
        order.notifySuccess();
        order = null;
        LoadingOverlay.hideLoading();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        StringBuilder debugLog = new StringBuilder("GooglePlayIab.onPurchasesUpdated");
        debugLog.append(" currentOrder=" + (order != null ? order.notifyUrl : ""));
        debugLog.append(" result=" + billingResult.getResponseCode());
        debugLog.append(" " + billingResult.getDebugMessage());
        debugLog.append(list != null ? " count=" + list.size() : "");
        BELog.d(debugLog.toString());

        switch (billingResult.getResponseCode()) {
            case 0: // BillingResponseCode.OK
                processPurchases(list);
                break;

            // A cancellation ends the order only if one is open.
            case 1: // BillingResponseCode.USER_CANCELED
                if (order != null) {
                    cancelOrder();
                }
                break;

            // When the product is already owned, a one-time product is re-queried so its
            // unconsumed purchase can be matched and consumed; an owned subscription fails the
            // order with code 200 and no message, then refreshes subscription state.
            case 7: // BillingResponseCode.ITEM_ALREADY_OWNED
                if (order == null) {
                    break;
                }
                ProductDetails productDetails = productCache.getProductDetails(order.notifyUrl);
                if (BillingClient.ProductType.INAPP.equals(productDetails.getProductType())) {
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                            new PurchaseQueryListener(this, list));
                } else if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType())) {
                    failOrder("200", null);
                    updateSubscriptions();
                }
                break;

            // Any other code fails an open order with code 200, e.g. result 6 gives "Purchase
            // failed. <debug message>(6)".
            default:
                if (order != null) {
                    failOrder("200", "Purchase failed. " + billingResult.getDebugMessage() +
                            "(" + billingResult.getResponseCode() + ")");
                }
                break;
        }
    }
}
