// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. Not part of the SDK's API: the shared state of the stand-in classes (the test switches set
// through AudienceNetworkAds, the no-fill error, and the placeholder full-screen ad that is open,
// a standin.ads.PlaceholderAd.Screen).
package com.facebook.ads;

import android.content.Context;

import standin.ads.PlaceholderAd;

final class PlaceholderAds {
    static volatile boolean noFill;
    static volatile boolean failShow;
    private static final PlaceholderAd.Screen screen = new PlaceholderAd.Screen();

    private PlaceholderAds() {
    }

    static AdError noFillError() {
        return new AdError(1001, "No Fill");
    }

    static boolean isShowing() {
        return screen.isShowing();
    }

    /**
     * Opens the placeholder full-screen ad (call on the main looper): a Dialog when the ad's
     * Context is an Activity, else an ad that stays open until closeShown(). onClosed runs once,
     * on the main looper, when it is closed by its Close button, Back or closeShown().
     */
    static void open(Context context, int colour, Runnable onClosed) {
        screen.open(PlaceholderAd.liveActivity(context), colour, onClosed);
    }

    /** Closes the shown full-screen ad; false when none is open. */
    static boolean closeShown() {
        return screen.close();
    }

    static void reset() {
        noFill = false;
        failShow = false;
        screen.forget();
    }
}
