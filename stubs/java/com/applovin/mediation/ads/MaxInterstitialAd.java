// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// An interstitial: loadAd() fills on the main looper (or answers no-fill under the test switch);
// isReady() is true from a fill until shown; showAd() puts up the placeholder full-screen ad on
// the given activity, reports onAdDisplayed, then onAdHidden once closed (PlaceholderFullScreenAd's
// mechanics).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends PlaceholderFullScreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super("INTERSTITIAL", adUnitId, activity, 0xFF2F4F6F);
    }

    public void setListener(MaxAdListener listener) {
        screen.setListener(listener);
    }
}
