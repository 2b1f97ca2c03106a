/*
 * Sends event code -110 to BEApplication.nativeMethod with App's current activity and a captured
 * long and int; the remaining arguments are empty or zero.
 */
package com.telteza.base;

import android.app.Activity;

import com.telteza.BEApplication;

final class NativeLongIntRunnable implements Runnable {
    final int intValue;
    final long longValue;

    NativeLongIntRunnable(long longValue, int intValue) {
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public final void run() {
        Activity activity = App.getInstance().getActivity();
        BEApplication.nativeMethod(activity, -110, longValue, intValue, "", 0, 0, "", "", null, null);
    }

}
