// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Entry class: startWithAppId() completes on the main looper (StartError null on success,
// INVALID_CREDENTIALS for an empty app id or signature) and keeps the Activity it is handed, on
// which Interstitial/Rewarded show their placeholder. The static test controls at the end let a
// test's own call make caches answer no-fill, make shows fail, or close the ad that is showing.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

import standin.ads.PlaceholderAd;

public final class Chartboost {
    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback onStarted) {
        if (context instanceof Activity) {
            PlaceholderAds.activity = (Activity) context;
        }
        PlaceholderAd.post(() -> {
            if (onStarted == null) {
                return;
            }
            if (appId == null || appId.isEmpty() || appSignature == null || appSignature.isEmpty()) {
                onStarted.onStartCompleted(new StartError(StartError.Code.INVALID_CREDENTIALS));
            } else {
                onStarted.onStartCompleted(null);
            }
        });
    }

    /** Test control: while true, every cache() answers onAdLoaded(event, CacheError NO_AD_FOUND). */
    public static void setTestNoFill(boolean noFill) {
        PlaceholderAds.noFill = noFill;
    }

    /** Test control: while true, every show() answers onAdShown(event, ShowError INTERNAL). */
    public static void setTestFailShow(boolean failShow) {
        PlaceholderAds.failShow = failShow;
    }

    /**
     * Test control: closes the full-screen placeholder ad that is showing, as its Close button does.
     * Returns false when none is showing. (onRewardEarned and) onAdDismiss arrive on the main looper.
     */
    public static boolean closeShownAd() {
        return PlaceholderAds.closeShown();
    }

    /** Test control: both switches off, the start Activity and any shown ad forgotten (no callbacks). */
    public static void reset() {
        PlaceholderAds.reset();
    }
}
