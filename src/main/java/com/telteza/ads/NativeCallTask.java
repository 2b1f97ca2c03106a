package com.telteza.ads;

import com.telteza.BEApplication;
import com.telteza.base.App;

/**
 * Forwards an ad event to native code through opcode -102; the provider index is passed in two
 * argument slots.
 */
final class NativeCallTask implements Runnable {
    final int adType;
    final int event;
    final int providerIndex;

    NativeCallTask(int _adType, int _event, int _providerIndex) {
        adType = _adType;
        event = _event;
        providerIndex = _providerIndex;
    }

    @Override
    public final void run() {
        BEApplication.nativeMethod(App.getInstance().getActivity(), -102, adType, event, "", providerIndex, providerIndex, "", "", null, null);
    }
}
