/*
 * Receives app-open load results: a failure goes to the slot's onLoadFailed, while a loaded ad is
 * stored in the slot and, if a show was requested during the load, shown at once.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Calendar;

final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final AppOpenSlot appOpenSlot;

    AppOpenLoadCallback(AppOpenSlot appOpenSlot) {
        this.appOpenSlot = appOpenSlot;
    }

    private void handleLoaded(AppOpenAd appOpenAd) {
        BELog.d(this.appOpenSlot.getAdTag() + " onAdLoaded");
        this.appOpenSlot.appOpenAd = appOpenAd;
        // A zero showRequestTime means no show is waiting.
        if (this.appOpenSlot.showRequestTime > 0) {
            long delay = Calendar.getInstance().getTimeInMillis() - this.appOpenSlot.showRequestTime;
            BELog.d(this.appOpenSlot.getAdTag() + " show delay " + delay);
            // For example, a request at 10000 ms and a load at 15000 ms give a delay of 5000, so
            // the ad is shown; a load at 19000 ms gives 9000, so the ad is kept for a later
            // onShow.
            if (delay < 8000) {
                this.appOpenSlot.onShow(0);
            }
            // Cleared whether or not the ad was shown, so a later load never acts on an old
            // request.
            this.appOpenSlot.showRequestTime = 0L;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BELog.d(this.appOpenSlot.getAdTag() + " onAdFailedToLoad error: " + loadAdError);
        this.appOpenSlot.onLoadFailed();
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        handleLoaded(appOpenAd);
    }
}
