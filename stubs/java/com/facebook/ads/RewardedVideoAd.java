// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. A rewarded video: like InterstitialAd (load, show() returning false when it cannot show,
// the placeholder Dialog or a no-window ad closed by AudienceNetworkAds.closeShownAd()); shown it
// reports the impression, and once closed onRewardedVideoCompleted (the reward) then
// onRewardedVideoClosed. Callbacks arrive on the main looper.
package com.facebook.ads;

import android.content.Context;

import standin.ads.PlaceholderAd;

public class RewardedVideoAd implements Ad {
    private static final int AD_COLOUR = 0xFF283593;

    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private volatile boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        RewardedVideoAdListener listener = config.listener;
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
        RewardedVideoAdListener l = listener;
        PlaceholderAd.post(() -> {
            PlaceholderAds.open(context, AD_COLOUR, () -> {
                if (l != null) {
                    l.onRewardedVideoCompleted();
                    l.onRewardedVideoClosed();
                }
            });
            if (l != null) {
                l.onLoggingImpression(this);
            }
        });
        return true;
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
