/*
 * Works like UnityInterstitialAd for rewarded ads. It loads the next unit id through UnityAds.load
 * and shows the current one once the unit is loaded, using the rewarded load and show listeners.
 * With no configured ids, the adapter's rewarded placement is used.
 */
package com.telteza.ads;

import com.telteza.base.App;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class UnityRewardedAd extends AdUnit {
    final UnityAdsAdapter adapter;

    UnityRewardedAd(UnityAdsAdapter _adapter, String unitIdsKey, String unitIdKey) {
        super(_adapter, 3, unitIdsKey, unitIdKey);
        adapter = _adapter;
        if (!hasUnitIds())
            setUnitId(adapter.rewardedPlacement);
    }

    @Override
    public final void onShow(int adLocation) {
        if (isLoaded())
            UnityAds.show(App.getInstance().getActivity(), currentUnitId(), new UnityAdsShowOptions(), new UnityRewardedShowListener(this));
    }

    @Override
    public final void onLoad() {
        loadAd();
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        UnityAds.load(nextUnitId(), new UnityRewardedLoadListener(this));
    }
}
