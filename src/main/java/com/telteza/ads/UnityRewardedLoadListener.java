/*
 * Relays the result of a Unity rewarded load the same way the interstitial load listener does:
 * success marks the unit loaded and reports 20, and failure calls onLoadFailed.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

final class UnityRewardedLoadListener implements IUnityAdsLoadListener {
    final UnityRewardedAd rewardedAd;

    UnityRewardedLoadListener(UnityRewardedAd _rewardedAd) {
        rewardedAd = _rewardedAd;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        BELog.d(rewardedAd.getAdTag() + " onUnityAdsAdLoaded " + placementId);
        rewardedAd.markLoaded();
        rewardedAd.reportEvent(20);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // The error and message are only logged; onLoadFailed takes no arguments.
        BELog.d(rewardedAd.getAdTag() + " onUnityAdsFailedToLoad " + placementId + " with error: [" + error + "] " + message);
        rewardedAd.onLoadFailed();
    }
}
