package com.telteza.ads;

import com.telteza.BEApplication;
import com.telteza.base.App;

/**
 * Forwards an ad event to native code through opcode -102; the extra value is passed in two
 * argument slots.
 */
final class NativeCallTask implements Runnable {
    final int eventId;
    final int eventParam;
    final int eventExtra;

    NativeCallTask(int _eventId, int _eventParam, int _eventExtra) {
        eventId = _eventId;
        eventParam = _eventParam;
        eventExtra = _eventExtra;
    }

    @Override
    public final void run() {
        BEApplication.nativeMethod(App.getInstance().getActivity(), -102, eventId, eventParam, "", eventExtra, eventExtra, "", "", null, null);
    }
}
