/*
 * Runnable that shows a "no payment method available" toast, then answers the purchase through
 * Purchase.payCallback, echoing back the goods id, name, price, count and order id it was built
 * with.
 */
package com.telteza.base;

import android.widget.Toast;

final class NoPaymentCallbackRunnable implements Runnable {
   final NoPaymentHost host;
   final int goodsId;
   final String goodsName;
   final int price;
   final int count;
   final String orderId;

   NoPaymentCallbackRunnable(NoPaymentHost host, int goodsId, String goodsName, int price, int count, String orderId) {
      this.host = host;
      this.goodsId = goodsId;
      this.goodsName = goodsName;
      this.price = price;
      this.count = count;
      this.orderId = orderId;
   }

   @Override
   public final void run() {
      Toast.makeText(App.getInstance().getActivity(), "无可用支付方式。", Toast.LENGTH_SHORT).show();
      Purchase.payCallback(1001, this.goodsId, this.goodsName, this.price, this.count, this.orderId, -1);
   }
}
