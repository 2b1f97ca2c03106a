/*
 * Loads and shows a Unity interstitial through the static UnityAds API, keyed by placement id.
 * Each load requests the next unit id. Show plays the current unit id, with a new show listener,
 * only when the unit is marked loaded. With no configured ids, the adapter's video placement is
 * used.
 */
package com.telteza.ads;

import com.telteza.base.App;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class UnityInterstitialAd extends AdUnit {
    final UnityAdsAdapter adapter;

    UnityInterstitialAd(UnityAdsAdapter _adapter, String unitIdsKey, String unitIdKey) {
        super(_adapter, 2, unitIdsKey, unitIdKey);
        adapter = _adapter;
        if (!hasUnitIds())
            setUnitId(adapter.videoPlacement);
    }

    @Override
    public final void onShow(int adLocation) {
        if (isLoaded())
            UnityAds.show(App.getInstance().getActivity(), currentUnitId(), new UnityAdsShowOptions(), new UnityInterstitialShowListener(this));
    }

    @Override
    public final void onLoad() {
        loadAd();
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        UnityAds.load(nextUnitId(), new UnityInterstitialLoadListener(this));
    }
}
