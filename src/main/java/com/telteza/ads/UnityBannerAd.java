/*
 * Shows a Unity banner inside the container built by BannerAdBase. onLoad builds the container and
 * then loads. Each loadAd adds a new 320x50 BannerView for the next unit id to the frame and
 * starts loading it. With no configured unit ids, the adapter's banner placement is used.
 */
package com.telteza.ads;

import com.telteza.base.App;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

final class UnityBannerAd extends BannerAdBase {
    final UnityAdsAdapter adapter;
    private BannerView bannerView;

    UnityBannerAd(UnityAdsAdapter _adapter, String unitIdsKey, String unitIdKey) {
        super(_adapter, unitIdsKey, unitIdKey);
        adapter = _adapter;
        if (!hasUnitIds())
            setUnitId(adapter.bannerPlacement);
    }

    @Override
    public final void onLoad() {
        createBannerContainer();
        loadAd();
    }

    @Override
    public final void onDestroy() {
        // The null check makes a repeat destroy, or a destroy before any load, do nothing.
        if (null != bannerView) {
            frameLayout.removeAllViews();
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        bannerView = new BannerView(App.getInstance().getActivity(), nextUnitId(), new UnityBannerSize(320, 50));
        bannerView.setListener(new UnityBannerListener(this));
        frameLayout.addView(bannerView);
        bannerView.load();
    }
}
