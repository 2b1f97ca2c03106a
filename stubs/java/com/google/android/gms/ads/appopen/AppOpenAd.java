// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// An app-open ad: load() fills on the main looper (or answers no-fill under the test switch);
// show() puts up the placeholder full-screen ad and reports shown, then dismissed once closed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.PlaceholderAds;

public abstract class AppOpenAd {

    /**
     * The context, ad unit id and request are ignored here, so any ad unit id fills.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        PlaceholderAds.load(loadCallback, new Placeholder());
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private static final class Placeholder extends AppOpenAd {
        private final PlaceholderAds.FullScreen screen;

        Placeholder() {
            screen = new PlaceholderAds.FullScreen(false, 0xFF2F6F4F);
        }

        @Override
        public void show(Activity activity) {
            screen.show(activity, null);
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            screen.setCallback(fullScreenContentCallback);
        }
    }
}
