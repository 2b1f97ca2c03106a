// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// Entry class: one instance; initialize() reports onSdkInitialized on the main looper. The static
// test controls below let a test's own call make loads answer no-fill, make shows fail, or close
// the full-screen ad that is showing.
package com.applovin.sdk;

import android.content.Context;

import standin.ads.PlaceholderAd;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, final SdkInitializationListener listener) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSdkInitialized(new AppLovinSdkConfiguration() {
                        @Override
                        public String toString() {
                            return "AppLovinSdkConfiguration{stand-in}";
                        }
                    });
                }
            }
        });
    }

    /** Test control: while true, every load (banner or full-screen) answers onAdLoadFailed (1, no ad). */
    public static void setTestNoFill(boolean noFill) {
        PlaceholderAds.noFill = noFill;
    }

    /** Test control: while true, every showAd() answers onAdDisplayFailed. */
    public static void setTestFailShow(boolean failShow) {
        PlaceholderAds.failShow = failShow;
    }

    /**
     * Test control: closes the full-screen placeholder ad that is showing, as its Close button
     * does. Returns false when none is showing. onAdHidden arrives on the main looper.
     */
    public static boolean closeShownAd() {
        return PlaceholderAds.closeShown();
    }

    /** Test control: both switches back to normal fill, and any shown ad is forgotten. */
    public static void reset() {
        PlaceholderAds.noFill = false;
        PlaceholderAds.failShow = false;
        PlaceholderAds.shown = null;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
