/*
 * Maps Chartboost rewarded-ad callbacks onto the ad unit the same way the interstitial listener
 * does. Cache success marks the unit loaded and reports 20, and a cache error calls onLoadFailed.
 * Show success reports 21, and a dismiss or show error reports 50 and then calls retryLoad. A
 * reward adds event 52, separate from dismissal. A rewarded view therefore reports 52 in addition
 * to the 21 and 50 from show and dismiss.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

final class ChartboostRewardedListener implements RewardedCallback {
    final ChartboostRewardedAd rewardedAd;

    ChartboostRewardedListener(ChartboostRewardedAd _rewardedAd) {
        rewardedAd = _rewardedAd;
    }

    @Override
    public final void onAdClicked(ClickEvent clickEvent, ClickError error)
    {
        BELog.d(rewardedAd.getAdTag() + " onAdClicked error=" + error);
    }

    @Override
    public final void onAdDismiss(DismissEvent dismissEvent)
    {
        BELog.d(rewardedAd.getAdTag() + " onAdDismiss");
        rewardedAd.reportEvent(50);
        rewardedAd.retryLoad();
    }

    @Override
    public final void onAdLoaded(CacheEvent event, CacheError error) {
        // A non-null CacheError means the cache attempt failed.
        if (null != error) {
            BELog.d(rewardedAd.getAdTag() + " onAdLoaded error=" + error);
            rewardedAd.onLoadFailed();
        } else {
            BELog.d(rewardedAd.getAdTag() + " onAdLoaded");
            rewardedAd.markLoaded();
            rewardedAd.reportEvent(20);
        }
    }

    @Override
    public final void onAdRequestedToShow(ShowEvent event)
    {
        BELog.d(rewardedAd.getAdTag() + " onAdRequestedToShow");
    }

    @Override
    public final void onAdShown(ShowEvent event, ShowError error)
    {
        // A failed show is handled like a dismiss: the unit reports 50 and loads a replacement.
        if (null != error) {
            BELog.d(rewardedAd.getAdTag() + " onAdShown error=" + error);
            rewardedAd.reportEvent(50);
            rewardedAd.retryLoad();
        } else {
            BELog.d(rewardedAd.getAdTag() + " onAdShown");
            rewardedAd.reportEvent(21);
        }
    }

    @Override
    public final void onImpressionRecorded(ImpressionEvent event)
    {
        BELog.d(rewardedAd.getAdTag() + " onImpressionRecorded");
    }

    @Override
    public final void onRewardEarned(RewardEvent rewardEvent) {
        // The reward amount is only logged; reportEvent(52) carries no amount.
        BELog.d(rewardedAd.getAdTag() + " onRewardEarned reward: " + rewardEvent.getReward());
        rewardedAd.reportEvent(52);
    }
}
