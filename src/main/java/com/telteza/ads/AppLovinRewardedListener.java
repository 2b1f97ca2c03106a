/*
 * Maps MaxRewardedAd callbacks to unit state and events: 20 on load, 21 on display, 52 on reward,
 * and 50 followed by retryLoad on a hide or display failure. A failed load goes to onLoadFailed.
 */
package com.telteza.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.telteza.BELog;

final class AppLovinRewardedListener implements MaxRewardedAdListener {
	final AppLovinRewardedAdapter adapter;
	
	AppLovinRewardedListener(AppLovinRewardedAdapter adapter) {
		this.adapter = adapter;
	}
	
    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdLoaded");
        adapter.markLoaded();
       	// Reported after markLoaded, so isLoaded is already true when the event is handled.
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
		// Because the unit's type is 3, reportEvent delays this 50 by 1 s through the Handler; the
		// reload posted by retryLoad also waits 1 s.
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
        adapter.reportEvent(50);
        adapter.retryLoad();
    }

	@Override
	public final void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
		BELog.d(adapter.getAdTag() + " onUserRewarded");
		// 52 comes from its own callback, so whether it arrives before or after 50 depends on when
		// the SDK calls onUserRewarded and onAdHidden.
		adapter.reportEvent(52);
     }
	
    @Override
    public final void onRewardedVideoStarted(final MaxAd maxAd) {	
		// Start and completion are only logged; neither is reported as an event.
		BELog.d(adapter.getAdTag() + " onRewardedVideoStarted");
    }

	@Override
	public final void onRewardedVideoCompleted(final MaxAd maxAd) {	
		BELog.d(adapter.getAdTag() + " onRewardedVideoCompleted");
	}
}
