// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here. Not part of the
// SDK's API: what MaxInterstitialAd, MaxRewardedAd and MaxAppOpenAd have in common, one placeholder
// full-screen ad unit (com.applovin.sdk.PlaceholderAds.FullScreen) that loadAd(), isReady(),
// showAd() and destroy() go to. Each keeps its own setListener (their listener types differ).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.sdk.PlaceholderAds;

abstract class PlaceholderFullScreenAd {
    final PlaceholderAds.FullScreen screen;

    PlaceholderFullScreenAd(String format, String adUnitId, Context context, int colour) {
        screen = new PlaceholderAds.FullScreen(format, adUnitId, context, colour);
    }

    public void loadAd() {
        screen.loadAd();
    }

    public boolean isReady() {
        return screen.isReady();
    }

    public void showAd() {
        screen.showAd();
    }

    public void destroy() {
        screen.destroy();
    }
}
