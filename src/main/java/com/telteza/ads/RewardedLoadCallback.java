/*
 * Receives rewarded-ad load results. A loaded ad is stored in the slot, given a content callback,
 * marked loaded and reported as event 20; a failure goes to onLoadFailed.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

final class RewardedLoadCallback extends RewardedAdLoadCallback {
    final RewardedSlot rewardedSlot;

    RewardedLoadCallback(RewardedSlot rewardedSlot) {
        this.rewardedSlot = rewardedSlot;
    }

    private void handleLoaded(RewardedAd rewardedAd) {
        BELog.d(this.rewardedSlot.getAdTag() + " onAdLoaded");
        this.rewardedSlot.rewardedAd = rewardedAd;
        // Attached at load time, so the events of a later show still reach the slot.
        this.rewardedSlot.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
        this.rewardedSlot.markLoaded();
        this.rewardedSlot.reportEvent(20);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BELog.d(this.rewardedSlot.getAdTag() + " onAdFailedToLoad error=" + loadAdError);
        this.rewardedSlot.onLoadFailed();
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        handleLoaded(rewardedAd);
    }
}
