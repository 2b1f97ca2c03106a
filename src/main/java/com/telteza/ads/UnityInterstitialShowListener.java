/*
 * Relays the progress of a Unity interstitial show. Show start reports event 21. Completion,
 * whatever its state, and show failure both report 50 and call retryLoad to request a new ad.
 * Clicks only log.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

final class UnityInterstitialShowListener implements IUnityAdsShowListener {
    final UnityInterstitialAd interstitialAd;

    UnityInterstitialShowListener(UnityInterstitialAd _interstitialAd) {
        interstitialAd = _interstitialAd;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        BELog.d(interstitialAd.getAdTag() + " onUnityAdsShowClick " + placementId);
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        BELog.d(interstitialAd.getAdTag() + " onUnityAdsShowComplete " + placementId);
        // The completion state is ignored here, so skipped and completed views are handled the
        // same way.
        interstitialAd.reportEvent(50);
        interstitialAd.retryLoad();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        BELog.d(interstitialAd.getAdTag() + " onUnityAdsShowFailure " + placementId + " with error: [" + error + "] " + message);
        // A failure ends the same way as a completion.
        interstitialAd.reportEvent(50);
        interstitialAd.retryLoad();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        BELog.d(interstitialAd.getAdTag() + " onUnityAdsShowStart " + placementId);
        interstitialAd.reportEvent(21);
    }
}
