/*
 * Holds at most one rewarded ad, which RewardedLoadCallback stores when a load succeeds. onShow
 * does nothing until an ad is loaded.
 */
package com.telteza.ads;

import com.telteza.base.App;
import com.google.android.gms.ads.rewarded.RewardedAd;

final class RewardedSlot extends AdUnit {

    RewardedAd rewardedAd;
    final AdmobAdapter adapter;

    RewardedSlot(AdmobAdapter admobAdapter, String unitIdsKey, String unitIdKey) {
        super(admobAdapter, 3, unitIdsKey, unitIdKey);
        this.adapter = admobAdapter;
    }

    @Override
    public final void onShow(int adLocation) {
        if (this.rewardedAd != null) {
            // Each show gets its own RewardEarnedListener, which reports the reward through this
            // slot.
            this.rewardedAd.show(App.getInstance().getActivity(), new RewardEarnedListener(this));
        }
    }

    @Override
    public final void onLoad() {
        loadAd();
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        // The previous ad is cleared before the new request, so an onShow during the load does
        // nothing.
        this.rewardedAd = null;
        RewardedAd.load(App.getInstance().getActivity(), this.nextUnitId(), this.adapter.buildAdRequest(), new RewardedLoadCallback(this));
    }
}
