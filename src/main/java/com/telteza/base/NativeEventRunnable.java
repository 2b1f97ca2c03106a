/*
 * Sends event code -111 to BEApplication.nativeMethod together with App's current activity; all
 * other arguments are empty or zero.
 */
package com.telteza.base;

import android.app.Activity;

import com.telteza.BEApplication;

final class NativeEventRunnable implements Runnable {

    @Override
    public final void run() {
        Activity activity = App.getInstance().getActivity();
        BEApplication.nativeMethod(activity, -111, 0, 0, "", 0, 0, "", "", null, null);
    }

}
