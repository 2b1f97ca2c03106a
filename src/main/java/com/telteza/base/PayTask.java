/*
 * Carries a purchase request onto the UI thread; a null or empty payload is reported as failure
 * code 1001 through Purchase.payCallbackOfFail_2 without contacting billing, and any other payload
 * is handed to GooglePlayIab.pay.
 */
package com.telteza.base;

final class PayTask implements Runnable {
    final GooglePlayPartner partner;
    final String payload;
    final int goodsCode;
    final String goodsName;
    final int amount;
    final int quantity;
    final String partnerGoodsId;
    final long orderId;

    PayTask(GooglePlayPartner googleplaypartner, String payload1, int goodsCode1, String goodsName1,
            int amount1, int quantity1, String goodsIdForPartner,
            long orderId2) {
        partner = googleplaypartner;
        payload = payload1;
        goodsCode = goodsCode1;
        goodsName = goodsName1;
        amount = amount1;
        quantity = quantity1;
        partnerGoodsId = goodsIdForPartner;
        orderId = orderId2;
    }

    @Override
    public final void run() {
        // Fails before any billing state changes, so no order is recorded and no loading overlay
        // is shown.
        if (payload == null || payload.length() == 0) {
            Purchase.payCallbackOfFail_2(1001, goodsCode, goodsName, amount, quantity, partnerGoodsId);
            return;
        } else {
            partner.billing.pay(orderId, goodsCode, goodsName, amount, quantity, partnerGoodsId, payload);
            return;
        }
    }
}
