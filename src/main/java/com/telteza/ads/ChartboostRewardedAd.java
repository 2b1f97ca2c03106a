/*
 * Works like ChartboostInterstitialAd for rewarded ads. Each load creates and caches a new
 * Rewarded for the next unit id, and show plays it only when the unit is loaded.
 */
package com.telteza.ads;

import com.chartboost.sdk.ads.Rewarded;

final class ChartboostRewardedAd extends AdUnit
{
    final ChartboostAdapter adapter;

    private Rewarded rewarded;

    ChartboostRewardedAd(ChartboostAdapter _adapter, String unitIdsKey, String unitIdKey)
    {
        super(_adapter, 3, unitIdsKey, unitIdKey);
        adapter = _adapter;
    }

    @Override
    public final void onShow(int adLocation)
    { if (isLoaded() && null != rewarded) rewarded.show(); }

    @Override
    public final void onLoad()
    { loadAd(); }

    @Override
    public final void loadAd()
    {
        super.loadAd();
        rewarded = new Rewarded(nextUnitId(), new ChartboostRewardedListener(this), null);
        rewarded.cache();
    }
}
