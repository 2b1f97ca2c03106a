/*
 * Runnable that carries one provider callback (provider, callback type, result code and message)
 * to native code through BEApplication.nativeMethod with command code -103; Sns.onCallback creates
 * and queues it.
 */
package com.telteza.sns;

import com.telteza.BEApplication;
import com.telteza.base.App;

final class SnsCallbackEvent implements Runnable {
    final String message;
    final int provider;
    final int result;
    final int type;

    SnsCallbackEvent(int provider, int type, int result, String message) {
        this.provider = provider;
        this.type = type;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run() {
        BEApplication.nativeMethod(App.getInstance().getActivity(), -103, provider, type, "", 0, result, message, "", null, null);
    }
}
