// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. Entry class: initialize() has nothing to set up (the stand-in's ads need no SDK state).
// The static test controls below let a test's own call make loads answer no-fill (AdError 1001),
// make show() return false, or close the full-screen ad that is showing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    /** Test control: while true, every loadAd (banner or full-screen) answers onError(1001, "No Fill"). */
    public static void setTestNoFill(boolean noFill) {
        PlaceholderAds.noFill = noFill;
    }

    /** Test control: while true, every show() returns false (the loaded ad stays loaded). */
    public static void setTestFailShow(boolean failShow) {
        PlaceholderAds.failShow = failShow;
    }

    /**
     * Test control: closes the full-screen placeholder ad that is showing, as its Close button does.
     * Returns false when none is showing. onInterstitialDismissed, or onRewardedVideoCompleted then
     * onRewardedVideoClosed, arrive on the main looper.
     */
    public static boolean closeShownAd() {
        return PlaceholderAds.closeShown();
    }

    /** Test control: both switches off, and any shown ad forgotten (no callbacks). */
    public static void reset() {
        PlaceholderAds.reset();
    }
}
