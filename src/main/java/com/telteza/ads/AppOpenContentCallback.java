/*
 * Attached to each app-open ad just before it is shown. Dismissal and failure to show both load
 * the next app-open ad, so the slot refills after every show attempt; the showed event is only
 * logged.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class AppOpenContentCallback extends FullScreenContentCallback {
    final AppOpenSlot appOpenSlot;

    AppOpenContentCallback(AppOpenSlot appOpenSlot) {
        this.appOpenSlot = appOpenSlot;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BELog.d(this.appOpenSlot.getAdTag() + " onAdDismissedFullScreenContent");
        this.appOpenSlot.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BELog.d(this.appOpenSlot.getAdTag() + " onAdFailedToShowFullScreenContent error: " + adError);
        this.appOpenSlot.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        BELog.d(this.appOpenSlot.getAdTag() + " onAdShowedFullScreenContent");
    }
}
