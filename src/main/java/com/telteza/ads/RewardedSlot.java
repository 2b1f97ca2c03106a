package com.telteza.ads;

import com.telteza.base.App;
import com.google.android.gms.ads.rewarded.RewardedAd;

final class RewardedSlot extends AdUnit {

    RewardedAd rewardedAd;
    final AdmobAdapter adapter;

    RewardedSlot(AdmobAdapter admobAdapter, String str, String str2) {
        super(admobAdapter, 3, str, str2);
        this.adapter = admobAdapter;
    }

    @Override
    public final void onShow(int i) {
        // Does nothing when no rewarded ad is loaded.
        if (this.rewardedAd != null) {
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
        // Cleared before requesting so an old ad is never shown during the new load.
        this.rewardedAd = null;
        RewardedAd.load(App.getInstance().getActivity(), this.nextUnitId(), this.adapter.buildAdRequest(), new RewardedLoadCallback(this));
    }
}
