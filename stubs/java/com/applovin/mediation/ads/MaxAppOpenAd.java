// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// An app-open ad: loadAd() fills on the main looper (or answers no-fill under the test switch);
// isReady() is true from a fill until shown; showAd() puts up the placeholder full-screen ad on
// the context given (it must be an Activity, else the show fails), reports onAdDisplayed, then
// onAdHidden once closed.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.PlaceholderAds;

public class MaxAppOpenAd {
    private final PlaceholderAds.FullScreen screen;

    public MaxAppOpenAd(String adUnitId, Context context) {
        screen = new PlaceholderAds.FullScreen("APP_OPEN", adUnitId, context, 0xFF2F6F4F);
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
