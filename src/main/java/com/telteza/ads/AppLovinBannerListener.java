/*
 * Routes MaxAdView callbacks for the banner unit; only load success and load failure change state,
 * and the other callbacks only log.
 */
package com.telteza.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.telteza.BELog;

// Banner ad callbacks
final class AppLovinBannerListener implements MaxAdViewAdListener {
	final AppLovinBannerAdapter adapter;

	AppLovinBannerListener(AppLovinBannerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public final void onAdLoaded(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdLoaded");
        // Sets loaded and resets failCount; loaded decides the branch taken in onAdLoadFailed.
        adapter.markLoaded();
    }

	@Override
    public final void onAdDisplayed(final MaxAd maxAd) {}

	@Override
    public final void onAdHidden(final MaxAd maxAd) {}

	@Override
    public final void onAdClicked(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdClicked");
	}

	@Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
		BELog.d(adapter.getAdTag() + " onAdLoadFailed errorCode=" + error);
		// Before the first success in this load cycle, failures go through onLoadFailed to rotate
		// ids and back off. Once the unit is loaded, a failed load reloads the same view without
		// destroying it or clearing loaded.
		if(!adapter.loaded) {
			adapter.onLoadFailed();
		} else {
			adapter.bannerView.loadAd();
		}
    }

	@Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
		BELog.d(adapter.getAdTag() + " onAdDisplayFailed");
	}

    @Override
    public final void onAdExpanded(final MaxAd ad) {
		BELog.d(adapter.getAdTag() + " onAdExpanded");
    }

    @Override
    public final void onAdCollapsed(final MaxAd ad) {
		BELog.d(adapter.getAdTag() + " onAdCollapsed");
    }

}
