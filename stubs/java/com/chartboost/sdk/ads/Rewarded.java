// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// A rewarded ad: like Interstitial, and when the placeholder is closed it reports onRewardEarned
// (reward 1) before onAdDismiss.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.PlaceholderAds;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import standin.ads.PlaceholderAd;

/**
 * A successful show clears cached, so showing again without a new cache() gets NO_CACHED_AD; when
 * the fail switch is on, INTERNAL is reported first. The reward is always 1, even when the ad is
 * closed at once.
 */
public class Rewarded {
    private static final int AD_COLOUR = 0xFF1B5E20;

    private final String location;
    private final RewardedCallback callback;
    private boolean cached;

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        this.location = location;
        this.callback = callback;
    }

    public void cache() {
        PlaceholderAd.post(() -> {
            CacheError error = PlaceholderAds.cacheError(location);
            if (error == null) {
                cached = true;
            }
            callback.onAdLoaded(new CacheEvent(location), error);
        });
    }

    public void show() {
        PlaceholderAd.post(() -> {
            ShowEvent event = new ShowEvent(location);
            callback.onAdRequestedToShow(event);
            ShowError error = PlaceholderAds.showError(cached, location);
            if (error != null) {
                callback.onAdShown(event, error);
                return;
            }
            cached = false;
            PlaceholderAds.open(AD_COLOUR, () -> {
                callback.onRewardEarned(new RewardEvent(location, 1));
                callback.onAdDismiss(new DismissEvent(location));
            });
            callback.onAdShown(event, null);
            callback.onImpressionRecorded(new ImpressionEvent(location));
        });
    }
}
