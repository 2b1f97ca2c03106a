// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// A rewarded ad: load() fills on the main looper (or answers no-fill under the test switch);
// show() puts up the placeholder full-screen ad, reports shown and the reward (1 "reward"),
// then dismissed once closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlaceholderAds;

public abstract class RewardedAd {

    /**
     * The ad unit id and request are ignored here, so any ad unit id fills.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        PlaceholderAds.load(loadCallback, new Placeholder());
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    private static final class Placeholder extends RewardedAd {
        private final PlaceholderAds.FullScreen screen;

        Placeholder() {
            screen = new PlaceholderAds.FullScreen(true, 0xFF6F2F4F);
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
            screen.show(activity, onUserEarnedRewardListener);
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            screen.setCallback(fullScreenContentCallback);
        }
    }
}
