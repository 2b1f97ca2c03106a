/*
 * Fallback host that PartnerHost.init picks when no base-table row matches the service group.
 */
package com.telteza.base;

import com.telteza.BEActivity;

import java.util.Properties;

public final class NoPaymentHost extends PartnerHost {
   @Override
   public final void onActivity(BEActivity activity) {
   }

   @Override
   public final void onApplicationCreate() {
   }

   @Override
   public final void pay(long requestId, int goodsId, String goodsName, int price, int count, String orderId, Properties extras) {
      // Posted to the UI thread because the runnable shows a Toast before sending the purchase
      // callback.
      App.getInstance().getActivity().runOnUiThread(new NoPaymentCallbackRunnable(this, goodsId, goodsName, price, count, orderId));
   }
}
