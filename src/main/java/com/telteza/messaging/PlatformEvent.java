/*
 * Runnable that passes a platform id to native code through BEApplication.nativeMethod with
 * command code -109, repeating the id in four integer slots.
 */
package com.telteza.messaging;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.base.App;

final class PlatformEvent implements Runnable {
    final int platform;

    PlatformEvent(int platform) {
        this.platform = platform;
    }

    @Override
    public final void run() {
        BEApplication.nativeMethod(App.getInstance().getActivity(), -109, platform, platform, "", platform, platform, "", "", "", null);
    }
}
