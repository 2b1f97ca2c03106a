/*
 * Maps MaxInterstitialAd callbacks to unit state and events. A load marks the unit loaded and
 * reports 20, and a display reports 21. A hide or a display failure reports 50 and reloads after 1
 * s through retryLoad. A failed load goes to onLoadFailed.
 */
package com.telteza.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.telteza.BELog;

final class AppLovinInterstitialListener implements MaxAdListener {
	final AppLovinInterstitialAdapter adapter;
	
	AppLovinInterstitialListener(AppLovinInterstitialAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onAdLoaded(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdLoaded");
        // markLoaded runs before the event, so isLoaded is already true when 20 is handled.
        adapter.markLoaded();
        
        adapter.reportEvent(20);
	}

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdDisplayed");
        adapter.reportEvent(21);
    }

	@Override
	public final void onAdHidden(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdHidden");
        adapter.reportEvent(50);
        adapter.retryLoad();
	}

	@Override
	public final void onAdClicked(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdClicked");
	}
	
	@Override
	public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
		BELog.d(adapter.getAdTag() + " onAdLoadFailed errorCode=" + error);
        adapter.onLoadFailed();
	}

	@Override
	public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
		BELog.d(adapter.getAdTag() + " onAdDisplayFailed errorCode=" + error);
        // A display failure closes the cycle like a hide, so the caller still gets 50 and a new ad
        // is requested.
        adapter.reportEvent(50);
        adapter.retryLoad();
	}
}
