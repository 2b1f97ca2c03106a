/*
 * Listens to one banner AdView. It logs click, close, impression and open events, and forwards
 * load results to the slot: markLoaded on success, onLoadFailed on failure.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

final class BannerAdListener extends AdListener {
    final BannerSlot bannerSlot;

    BannerAdListener(BannerSlot bannerSlot) {
        this.bannerSlot = bannerSlot;
    }

    @Override
    public final void onAdClicked() {
        BELog.d(this.bannerSlot.getAdTag() + " onAdClicked");
    }

    @Override
    public final void onAdClosed() {
        BELog.d(this.bannerSlot.getAdTag() + " onAdClosed");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BELog.d(this.bannerSlot.getAdTag() + " onAdFailedToLoad errorCode=" + loadAdError);
        this.bannerSlot.onLoadFailed();
    }

    @Override
    public final void onAdImpression() {
        BELog.d(this.bannerSlot.getAdTag() + " onAdImpression");
    }

    @Override
    public final void onAdLoaded() {
        BELog.d(this.bannerSlot.getAdTag() + " onAdLoaded");
        this.bannerSlot.markLoaded();
    }

    @Override
    public final void onAdOpened() {
        BELog.d(this.bannerSlot.getAdTag() + " onAdOpened");
    }
}
