// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here. Not part of
// the SDK's API: the shared state of the stand-in classes (the test switches set through UnityAds,
// the placements that hold a loaded ad, and the placeholder full-screen ad that is open, a
// standin.ads.PlaceholderAd.Screen).
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import standin.ads.PlaceholderAd;

public final class PlaceholderAds {
    static volatile boolean noFill;
    static volatile boolean failShow;
    /** Placements whose load filled and that have not been shown since. */
    static final Set<String> loaded = new HashSet<>();
    private static final PlaceholderAd.Screen screen = new PlaceholderAd.Screen();

    private PlaceholderAds() {
    }

    /** True while UnityAds.setTestNoFill(true) is in force; banners read it too. */
    public static boolean isNoFill() {
        return noFill;
    }

    static boolean isShowing() {
        return screen.isShowing();
    }

    /**
     * Opens the placeholder full-screen ad on the activity (call on the main looper). onClosed
     * runs once, on the main looper, when it is closed by its Close button, Back or closeShown().
     */
    static void open(Activity activity, int colour, Runnable onClosed) {
        screen.open(activity, colour, onClosed);
    }

    /** Closes the shown full-screen ad; false when none is open. */
    static boolean closeShown() {
        return screen.close();
    }

    static void reset() {
        noFill = false;
        failShow = false;
        synchronized (loaded) {
            loaded.clear();
        }
        screen.forget();
    }
}
