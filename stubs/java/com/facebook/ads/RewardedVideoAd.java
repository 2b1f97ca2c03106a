// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. A rewarded video: like InterstitialAd, loadAd(), isAdLoaded() and show() are
// PlaceholderFullScreenAd's; shown it reports the impression, and once closed
// onRewardedVideoCompleted (the reward) then onRewardedVideoClosed. Callbacks arrive on the main
// looper.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends PlaceholderFullScreenAd<RewardedVideoAdListener> {
    private static final int AD_COLOUR = 0xFF283593;

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId, AD_COLOUR);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config.listener);
    }

    @Override
    void shown(RewardedVideoAdListener l) {
        l.onLoggingImpression(this);
    }

    @Override
    void closed(RewardedVideoAdListener l) {
        l.onRewardedVideoCompleted();
        l.onRewardedVideoClosed();
    }

    @Override
    public String toString() {
        return "RewardedVideoAd{placementId=" + placementId + "}";
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        RewardedVideoAdLoadConfigBuilder() {
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
