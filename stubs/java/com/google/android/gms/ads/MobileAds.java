// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// Entry class: initialize() completes on the main looper with the stand-in itself as the only
// adapter. The static test controls below let a test's own call make loads answer no-fill, make
// shows fail, or close the full-screen ad that is showing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

import standin.ads.PlaceholderAd;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new Status());
                }
            }
        });
    }

    /** Test control: while true, every load (banner or full-screen) answers no-fill (code 1). */
    public static void setTestNoFill(boolean noFill) {
        PlaceholderAds.noFill = noFill;
    }

    /** Test control: while true, every show answers onAdFailedToShowFullScreenContent. */
    public static void setTestFailShow(boolean failShow) {
        PlaceholderAds.failShow = failShow;
    }

    /**
     * Test control: closes the full-screen placeholder ad that is showing, as its Close button
     * does. Returns false when none is showing. The dismissed callback arrives on the main looper.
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

    private static final class Status implements InitializationStatus {
        @Override
        public Map<String, AdapterStatus> getAdapterStatusMap() {
            return Collections.<String, AdapterStatus>singletonMap(MobileAds.class.getName(), new Ready());
        }
    }

    private static final class Ready implements AdapterStatus {
        @Override
        public String getDescription() {
            return "stand-in: ready";
        }

        @Override
        public int getLatency() {
            return 0;
        }
    }
}
