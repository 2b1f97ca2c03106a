/*
 * Relays the progress of a Unity rewarded show. Start reports 21, and both completion and failure
 * report 50 and call retryLoad. Only a completion in the COMPLETED state also reports 52, before
 * the 50.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

final class UnityRewardedShowListener implements IUnityAdsShowListener {
    final UnityRewardedAd rewardedAd;

    UnityRewardedShowListener(UnityRewardedAd _rewardedAd) {
        rewardedAd = _rewardedAd;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        BELog.d(rewardedAd.getAdTag() + " onUnityAdsShowClick " + placementId);
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        BELog.d(rewardedAd.getAdTag() + " onUnityAdsShowComplete " + placementId);
        // A completion in any other state, such as SKIPPED, reports 50 without 52. A skipped view
        // yields 21 then 50, and a finished view yields 21, 52, 50.
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED))
            rewardedAd.reportEvent(52);
        rewardedAd.reportEvent(50);
        rewardedAd.retryLoad();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        BELog.d(rewardedAd.getAdTag() + " onUnityAdsShowFailure " + placementId + " with error: [" + error + "] " + message);
        // A failed show never reports 52.
        rewardedAd.reportEvent(50);
        rewardedAd.retryLoad();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        BELog.d(rewardedAd.getAdTag() + " onUnityAdsShowStart " + placementId);
        rewardedAd.reportEvent(21);
    }
}
