/*
 * Loads and shows a Chartboost interstitial. Each load builds a new Interstitial for the next unit
 * id, with a fresh listener, and caches it. Show plays the ad only when the unit is marked loaded.
 */
package com.telteza.ads;

import com.chartboost.sdk.ads.Interstitial;

final class ChartboostInterstitialAd extends AdUnit
{
    final ChartboostAdapter adapter;

    private Interstitial interstitial;

    ChartboostInterstitialAd(ChartboostAdapter _adapter, String unitIdsKey, String unitIdKey)
    {
        super(_adapter, 2, unitIdsKey, unitIdKey);
        adapter = _adapter;
    }

    @Override
    public final void onShow(int adLocation)
    { if (isLoaded() && null != interstitial) interstitial.show(); }

    @Override
    public final void onLoad()
    { loadAd(); }

    @Override
    public final void loadAd()
    {
        super.loadAd();
        interstitial = new Interstitial(nextUnitId(), new ChartboostInterstitialListener(this), null);
        interstitial.cache();
    }
}
