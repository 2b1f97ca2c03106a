/*
 * Runnable that shows a short toast on the current activity saying this version does not support
 * exchange codes.
 */
package com.telteza.base;

import android.widget.Toast;

final class ExchangeUnsupportedToast implements Runnable {
   final PartnerHost host;

   ExchangeUnsupportedToast(PartnerHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      Toast.makeText(App.getInstance().getActivity(), "本版本不支持兑换码功能。", Toast.LENGTH_SHORT).show();
   }
}
