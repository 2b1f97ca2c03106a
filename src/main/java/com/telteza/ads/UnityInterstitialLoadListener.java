/*
 * Relays the result of a Unity interstitial load: success marks the unit loaded and reports event
 * 20, and failure logs the error and calls onLoadFailed.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

final class UnityInterstitialLoadListener implements IUnityAdsLoadListener {
    final UnityInterstitialAd interstitialAd;

    UnityInterstitialLoadListener(UnityInterstitialAd _interstitialAd) {
        interstitialAd = _interstitialAd;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        BELog.d(interstitialAd.getAdTag() + " onUnityAdsAdLoaded " + placementId);
        interstitialAd.markLoaded();
        interstitialAd.reportEvent(20);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // The error code and message are only logged; onLoadFailed receives nothing.
        BELog.d(interstitialAd.getAdTag() + " onUnityAdsFailedToLoad " + placementId + " with error: [" + error + "] " + message);
        interstitialAd.onLoadFailed();
    }
}
