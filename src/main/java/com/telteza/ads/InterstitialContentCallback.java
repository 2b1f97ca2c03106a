/*
 * Handles full-screen events for a loaded interstitial and reaches the slot through the load
 * callback that created it. When the ad is shown, it reports event 21 and clears the slot's ad, so
 * onShow does nothing until the next load. On dismissal or a failure to show, it reports event 50
 * and calls retryLoad so that a new interstitial is requested.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class InterstitialContentCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback interstitialLoadCallback;

    InterstitialContentCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.interstitialLoadCallback = interstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BELog.d(this.interstitialLoadCallback.interstitialSlot.getAdTag() + " onAdDismissedFullScreenContent");
        this.interstitialLoadCallback.interstitialSlot.reportEvent(50);
        this.interstitialLoadCallback.interstitialSlot.retryLoad();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BELog.d(this.interstitialLoadCallback.interstitialSlot.getAdTag() + " onAdFailedToShowFullScreenContent error=" + adError);
        this.interstitialLoadCallback.interstitialSlot.reportEvent(50);
        this.interstitialLoadCallback.interstitialSlot.retryLoad();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        BELog.d(this.interstitialLoadCallback.interstitialSlot.getAdTag() + " onAdShowedFullScreenContent ");
        this.interstitialLoadCallback.interstitialSlot.reportEvent(21);
        this.interstitialLoadCallback.interstitialSlot.interstitialAd = null;
    }
}
