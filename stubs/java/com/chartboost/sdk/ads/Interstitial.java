// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// An interstitial: cache() fills any location with a placeholder ad (or no-fill while
// Chartboost.setTestNoFill(true)); show() opens a fullscreen solid-colour placeholder with a Close
// button on the Activity handed to Chartboost.startWithAppId (or, with none, keeps the ad open until
// Chartboost.closeShownAd()), reports requested-to-show, shown and impression, then onAdDismiss
// once it is closed. Callbacks arrive on the main looper.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.PlaceholderAds;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import standin.ads.PlaceholderAd;

public class Interstitial {
    private static final int AD_COLOUR = 0xFF2E7D32;

    private final String location;
    private final InterstitialCallback callback;
    private boolean cached;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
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
                callback.onAdDismiss(new DismissEvent(location));
            });
            callback.onAdShown(event, null);
            callback.onImpressionRecorded(new ImpressionEvent(location));
        });
    }
}
