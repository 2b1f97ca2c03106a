/*
 * Holds one purchase order and reports its outcome to Purchase's success, fail or cancel callback.
 * Each callback passes the fixed code 1001 with the pay type, product, price, count and
 * callbackInfo. orderId and notifyUrl are not forwarded.
 */
package com.telteza.base;

public final class PayOrder {
    public long orderId;
    public int payType;
    public String productId;
    public int price;
    public int count;
    public String callbackInfo;
    public String notifyUrl;
    
    /**
     * Reachable only through the public constructor, which then sets notifyUrl.
     */
    private PayOrder(long orderId, int payType, String productId, int price, int count, String callbackInfo) {
        this.orderId = orderId;
        this.payType = payType;
        this.productId = productId;
        this.price = price;
        this.count = count;
        this.callbackInfo = callbackInfo;
    }

    public PayOrder(long orderId, int payType, String productId, int price, int count, String callbackInfo, String notifyUrl) {
        this(orderId, payType, productId, price, count, callbackInfo);
        this.notifyUrl = notifyUrl;
    }
    
    public final void notifySuccess() {
        Purchase.payCallbackOfSucc(1001, this.payType, this.productId, this.price, this.count, this.callbackInfo);
    }
    
    /**
     * errCode and errMsg are forwarded as given, after the order's fields.
     */
    public final void notifyFail(String errCode, String errMsg) {
        Purchase.payCallbackOfFail(1001, this.payType, this.productId, this.price, this.count, this.callbackInfo, errCode, errMsg);
    }

    public final void notifyCancel() {
        Purchase.payCallbackOfCancel(1001, this.payType, this.productId, this.price, this.count, this.callbackInfo);
    }
    
}
