// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. An interstitial: loadAd(), isAdLoaded() and show() are PlaceholderFullScreenAd's (the
// placeholder ad, the no-fill and fail-show switches); shown it reports displayed and the
// impression, then onInterstitialDismissed once closed. Callbacks arrive on the main looper.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends PlaceholderFullScreenAd<InterstitialAdListener> {
    private static final int AD_COLOUR = 0xFF0D47A1;

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId, AD_COLOUR);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load(config.listener);
    }

    @Override
    void shown(InterstitialAdListener l) {
        l.onInterstitialDisplayed(this);
        l.onLoggingImpression(this);
    }

    @Override
    void closed(InterstitialAdListener l) {
        l.onInterstitialDismissed(this);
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
