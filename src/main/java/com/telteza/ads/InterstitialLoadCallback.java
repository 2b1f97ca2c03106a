/*
 * Receives interstitial load results. A loaded ad is stored in the slot, given a content callback,
 * marked loaded and reported as event 20; a failure goes to onLoadFailed.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final InterstitialSlot interstitialSlot;

    InterstitialLoadCallback(InterstitialSlot interstitialSlot) {
        this.interstitialSlot = interstitialSlot;
    }

    private void handleLoaded(InterstitialAd interstitialAd) {
        BELog.d(this.interstitialSlot.getAdTag() + " onAdLoaded ");
        this.interstitialSlot.interstitialAd = interstitialAd;
        // The callback is attached at load time, so show and dismiss events reach the slot however
        // long the ad waits before onShow.
        this.interstitialSlot.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
        this.interstitialSlot.markLoaded();
        this.interstitialSlot.reportEvent(20);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BELog.d(this.interstitialSlot.getAdTag() + " onAdFailedToLoad error=" + loadAdError);
        this.interstitialSlot.onLoadFailed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        handleLoaded(interstitialAd);
    }
}
