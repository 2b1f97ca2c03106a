/*
 * Holds at most one interstitial, which InterstitialLoadCallback stores when a load succeeds.
 * onShow does nothing unless an ad is loaded.
 */
package com.telteza.ads;

import com.telteza.base.App;
import com.google.android.gms.ads.interstitial.InterstitialAd;

final class InterstitialSlot extends AdUnit {

    InterstitialAd interstitialAd;
    final AdmobAdapter adapter;

    InterstitialSlot(AdmobAdapter admobAdapter, String unitIdsKey, String unitIdKey) {
        super(admobAdapter, 2, unitIdsKey, unitIdKey);
        this.adapter = admobAdapter;
    }

    @Override
    public final void onShow(int adLocation) {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(App.getInstance().getActivity());
        }
    }

    @Override
    public final void onLoad() {
        loadAd();
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        // The previous ad is dropped before the request, so an onShow during the load finds
        // nothing to show.
        this.interstitialAd = null;
        InterstitialAd.load(App.getInstance().getActivity(), nextUnitId(), this.adapter.buildAdRequest(), new InterstitialLoadCallback(this));
    }
}
