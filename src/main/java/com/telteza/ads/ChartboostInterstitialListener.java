/*
 * Maps Chartboost interstitial callbacks onto the ad unit that owns them. A successful cache marks
 * the unit loaded and reports event 20; a cache error calls onLoadFailed. A successful show
 * reports 21. A dismiss or a show error reports 50 and then calls retryLoad. Click, show-request
 * and impression callbacks only log.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

final class ChartboostInterstitialListener implements InterstitialCallback
{
    final ChartboostInterstitialAd interstitialAd;

    ChartboostInterstitialListener(ChartboostInterstitialAd _interstitialAd) {
        interstitialAd = _interstitialAd;
    }

    @Override
    public final void onAdClicked(ClickEvent clickEvent, ClickError error)
    {
        BELog.d(interstitialAd.getAdTag() + " onAdClicked error=" + error);
    }

    @Override
    public final void onAdDismiss(DismissEvent dismissEvent) {
        BELog.d(interstitialAd.getAdTag() + " onAdDismiss");
        interstitialAd.reportEvent(50);
        interstitialAd.retryLoad();
    }

    @Override
    public final void onAdLoaded(CacheEvent cacheEvent, CacheError error)
    {
        // A non-null CacheError means the cache attempt failed; this single callback covers both
        // outcomes.
        if (null != error) {
            BELog.d(interstitialAd.getAdTag() + " onAdLoaded error=" + error);
            interstitialAd.onLoadFailed();
        } else {
            BELog.d(interstitialAd.getAdTag() + " onAdLoaded");
            interstitialAd.markLoaded();
            interstitialAd.reportEvent(20);
        }
    }

    @Override
    public final void onAdRequestedToShow(ShowEvent showEvent)
    {
        BELog.d(interstitialAd.getAdTag() + " onAdRequestedToShow");
    }

    @Override
    public final void onAdShown(ShowEvent showEvent, ShowError error)
    {
        // A failed show takes the same path as a dismiss, so the unit reports 50 and reloads in
        // both cases.
        if (null != error) {
            BELog.d(interstitialAd.getAdTag() + " onAdShown error=" + error);
            interstitialAd.reportEvent(50);
            interstitialAd.retryLoad();
        } else {
            BELog.d(interstitialAd.getAdTag() + " onAdShown");
            interstitialAd.reportEvent(21);
        }
    }

    @Override
    public final void onImpressionRecorded(ImpressionEvent impressionEvent)
    {
        BELog.d(interstitialAd.getAdTag() + " onImpressionRecorded");
    }
}
