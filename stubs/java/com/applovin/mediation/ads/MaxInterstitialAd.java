// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// An interstitial: loadAd() fills on the main looper (or answers no-fill under the test switch);
// isReady() is true from a fill until shown; showAd() puts up the placeholder full-screen ad on
// the given activity, reports onAdDisplayed, then onAdHidden once closed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.PlaceholderAds;

public class MaxInterstitialAd {
    private final PlaceholderAds.FullScreen screen;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        screen = new PlaceholderAds.FullScreen("INTERSTITIAL", adUnitId, activity, 0xFF2F4F6F);
    }

    public void setListener(MaxAdListener listener) {
        screen.setListener(listener);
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
