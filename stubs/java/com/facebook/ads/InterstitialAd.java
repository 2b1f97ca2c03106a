// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. An interstitial: loadAd() fills any placement with a placeholder ad (or onError(1001,
// "No Fill") while AudienceNetworkAds.setTestNoFill(true)). show() returns false unless an ad is
// loaded and none is showing (and while AudienceNetworkAds.setTestFailShow(true)); otherwise it
// opens a fullscreen solid-colour placeholder with a Close button on the Context when that is an
// Activity (else the ad stays open until AudienceNetworkAds.closeShownAd()), reports displayed and
// the impression, then onInterstitialDismissed once closed. Callbacks arrive on the main looper.
package com.facebook.ads;

import android.content.Context;

import standin.ads.PlaceholderAd;

public class InterstitialAd implements Ad {
    private static final int AD_COLOUR = 0xFF0D47A1;

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private volatile boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        InterstitialAdListener listener = config.listener;
        this.listener = listener;
        PlaceholderAd.post(() -> {
            if (PlaceholderAds.noFill) {
                if (listener != null) {
                    listener.onError(this, PlaceholderAds.noFillError());
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded || PlaceholderAds.failShow || PlaceholderAds.isShowing()) {
            return false;
        }
        loaded = false;
        InterstitialAdListener l = listener;
        PlaceholderAd.post(() -> {
            PlaceholderAds.open(context, AD_COLOUR, () -> {
                if (l != null) {
                    l.onInterstitialDismissed(this);
                }
            });
            if (l != null) {
                l.onInterstitialDisplayed(this);
                l.onLoggingImpression(this);
            }
        });
        return true;
    }

    @Override
    public String toString() {
        return "InterstitialAd{placementId=" + placementId + "}";
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
