/*
 * Posted by AdapterBase to the UI thread once the SDK is ready and initialization has been
 * requested. Starts loading every slot that exists and has unit ids.
 */
package com.telteza.ads;

import com.telteza.BELog;

final class InitRunnable implements Runnable {
    final AdapterBase adapter;

    InitRunnable(AdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // App-open is loaded first, then banner, interstitial, rewarded and native.
        int[] adTypes = new int[]{4, 1, 2, 3, 5};
        for (int adType : adTypes) {
            try {
                AdUnit adSlot = this.adapter.getSlot(adType);
                if (adSlot != null && adSlot.hasUnitIds()) {
                    BELog.d(adSlot.getAdTag() + " initialize " + adSlot.getUnitIds());
                    adSlot.onLoad();
                }
            } catch (Exception e) {
                BELog.e("", e);
            }
        }
    }
}
