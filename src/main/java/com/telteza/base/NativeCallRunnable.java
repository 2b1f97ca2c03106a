/*
 * Runnable that passes a code, given twice, together with the WebWindow's URL to
 * BEApplication.nativeMethod on the current activity.
 */
package com.telteza.base;

import com.telteza.BEApplication;

final class NativeCallRunnable implements Runnable {
   final int code;
   final WebWindow window;

   NativeCallRunnable(WebWindow window, int code) {
      this.window = window;
      this.code = code;
   }

   @Override
   public final void run() {
      BEApplication.nativeMethod(App.getInstance().getActivity(), -105, this.code, this.code, "", 0, 0, this.window.url, "", null, null);
   }
}
