/*
 * Forwards Unity banner results to the banner unit that owns the listener. A load marks the unit
 * loaded, and a load failure calls onLoadFailed. Unlike the interstitial and rewarded listeners,
 * it reports no events. Click, leave-application and shown callbacks only log.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

final class UnityBannerListener implements BannerView.IListener {
    final UnityBannerAd bannerAd;

    UnityBannerListener(UnityBannerAd _bannerAd) {
        bannerAd = _bannerAd;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
        BELog.d(bannerAd.getAdTag() + " onBannerClick");
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        BELog.d(bannerAd.getAdTag() + " onBannerFailedToLoad" + " error:" + errorInfo.errorCode + " " + errorInfo.errorMessage);
        // This listener starts no new load itself; what happens next is up to onLoadFailed.
        bannerAd.onLoadFailed();
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        BELog.d(bannerAd.getAdTag() + " onBannerLeftApplication");
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        BELog.d(bannerAd.getAdTag() + " onBannerLoaded");
        bannerAd.markLoaded();
    }

    @Override
    public final void onBannerShown(BannerView bannerView) {
        BELog.d(bannerAd.getAdTag() + " onBannerShown");
    }
}
