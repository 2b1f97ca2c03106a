// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// An app-open ad: loadAd() fills on the main looper (or answers no-fill under the test switch);
// isReady() is true from a fill until shown; showAd() puts up the placeholder full-screen ad on
// the context given (it must be an Activity, else the show fails), reports onAdDisplayed, then
// onAdHidden once closed (PlaceholderFullScreenAd's mechanics).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends PlaceholderFullScreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super("APP_OPEN", adUnitId, context, 0xFF2F6F4F);
    }

    public void setListener(MaxAdListener listener) {
        screen.setListener(listener);
    }
}
