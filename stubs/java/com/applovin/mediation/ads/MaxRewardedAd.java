// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// A rewarded ad, one object per unit id (getInstance), until destroyed. loadAd() fills on the
// main looper (or answers no-fill under the test switch); isReady() is true from a fill until
// shown; showAd() puts up the placeholder full-screen ad, reports displayed, video started and
// completed and the reward (1 "reward"), then onAdHidden once closed (PlaceholderFullScreenAd's
// mechanics).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends PlaceholderFullScreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super("REWARDED", adUnitId, activity, 0xFF6F2F4F);
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        synchronized (INSTANCES) {
            MaxRewardedAd ad = INSTANCES.get(adUnitId);
            if (ad == null) {
                ad = new MaxRewardedAd(adUnitId, activity);
                INSTANCES.put(adUnitId, ad);
            } else {
                // The ad shows on the activity most recently handed in.
                ad.screen.setContext(activity);
            }
            return ad;
        }
    }

    public void setListener(MaxRewardedAdListener listener) {
        screen.setListener(listener);
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (INSTANCES) {
            if (INSTANCES.get(adUnitId) == this) {
                INSTANCES.remove(adUnitId);
            }
        }
    }
}
