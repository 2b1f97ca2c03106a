// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here. Not
// part of the SDK's API: the shared state of the stand-in classes (the test switches set through
// Chartboost, the Activity handed to Chartboost.startWithAppId, and the placeholder full-screen ad
// that is open, a standin.ads.PlaceholderAd.Screen) and the cache/show answers Interstitial and
// Rewarded share.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ShowError;

import standin.ads.PlaceholderAd;

public final class PlaceholderAds {
    static volatile boolean noFill;
    static volatile boolean failShow;
    /** The Activity handed to Chartboost.startWithAppId (Interstitial/Rewarded get no Context). */
    static volatile Activity activity;
    private static final PlaceholderAd.Screen screen = new PlaceholderAd.Screen();

    private PlaceholderAds() {
    }

    /** The answer to a cache() for the location: null when it fills, else NO_AD_FOUND. */
    public static CacheError cacheError(String location) {
        return noFill ? new CacheError("NO_AD_FOUND", "No ad for location " + location) : null;
    }

    /** Why a show() for the location cannot show now (cached: it holds a cached ad); null when it can. */
    public static ShowError showError(boolean cached, String location) {
        if (failShow) {
            return new ShowError("INTERNAL", "The ad could not be shown");
        }
        if (!cached) {
            return new ShowError("NO_CACHED_AD", "No cached ad for location " + location);
        }
        if (screen.isShowing()) {
            return new ShowError("AD_ALREADY_VISIBLE", "Another ad is showing");
        }
        return null;
    }

    /**
     * Opens the placeholder full-screen ad (call on the main looper): a Dialog on the start
     * Activity, or, with no usable Activity, an ad that stays open until closeShown(). onClosed
     * runs once, on the main looper, when it is closed by its Close button, Back or closeShown().
     */
    public static void open(int colour, Runnable onClosed) {
        screen.open(PlaceholderAd.liveActivity(activity), colour, onClosed);
    }

    /** Closes the shown full-screen ad; false when none is open. */
    static boolean closeShown() {
        return screen.close();
    }

    static void reset() {
        noFill = false;
        failShow = false;
        activity = null;
        screen.forget();
    }
}
