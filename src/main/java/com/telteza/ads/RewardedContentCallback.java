/*
 * Handles full-screen events for a rewarded ad and reaches the slot through its load callback. It
 * reports event 21 on show, and event 50 followed by retryLoad on dismissal or a failure to show.
 * Unlike the interstitial callback, it leaves the slot's ad in place when shown;
 * RewardedSlot.loadAd clears it when the next load starts.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class RewardedContentCallback extends FullScreenContentCallback {
    final RewardedLoadCallback rewardedLoadCallback;

    RewardedContentCallback(RewardedLoadCallback rewardedLoadCallback) {
        this.rewardedLoadCallback = rewardedLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BELog.d(this.rewardedLoadCallback.rewardedSlot.getAdTag() + " onAdDismissedFullScreenContent");
        this.rewardedLoadCallback.rewardedSlot.reportEvent(50);
        this.rewardedLoadCallback.rewardedSlot.retryLoad();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BELog.d(this.rewardedLoadCallback.rewardedSlot.getAdTag() + " onAdFailedToShowFullScreenContent error=" + adError);
        this.rewardedLoadCallback.rewardedSlot.reportEvent(50);
        this.rewardedLoadCallback.rewardedSlot.retryLoad();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        BELog.d(this.rewardedLoadCallback.rewardedSlot.getAdTag() + " onAdShowedFullScreenContent");
        this.rewardedLoadCallback.rewardedSlot.reportEvent(21);
    }
}
