/*
 * Handles MAX callbacks for the app open unit and, unlike the other units' listeners, reports no
 * events through reportEvent.
 */
package com.telteza.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.telteza.BELog;

import java.util.Calendar;

/**
 * A load failure schedules the next load, as for the other units.
 */
final class AppLovinAppOpenListener implements MaxAdListener {
	final AppLovinAppOpenAdapter adapter;
	
	AppLovinAppOpenListener(AppLovinAppOpenAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onAdLoaded(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdLoaded");
		// requestTime is set by onShow when no ad was ready. An ad arriving within 8 s of that
		// request is shown at once, a later one stays cached, and the request is cleared either
		// way: loaded 5000 ms after the request it shows; loaded 9000 ms after, it waits.
		if (adapter.requestTime > 0) {
			long delay = Calendar.getInstance().getTimeInMillis() - adapter.requestTime;
			BELog.d(adapter.getAdTag() + " show delay " + delay);
			if (delay < 8000) {
				// show this ad immediately
				adapter.onShow(0);
			}
			// otherwise keep this ad in cache
			adapter.requestTime = 0;
		}
	}
	
	@Override
	public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
		BELog.d(adapter.getAdTag() + " onAdLoadFailed errorCode=" + error);
		adapter.onLoadFailed();
	}

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
    	BELog.d(adapter.getAdTag() + " onAdDisplayed");
    }

	@Override
	public final void onAdClicked(final MaxAd maxAd) {
	}

	@Override
	public final void onAdHidden(final MaxAd maxAd) {
		BELog.d(adapter.getAdTag() + " onAdHidden");
		// Here and on display failure, the same MaxAppOpenAd is reloaded, so the unit id does not
		// rotate and failCount is untouched.
		adapter.appOpenAd.loadAd();
	}

	@Override
	public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
		BELog.d(adapter.getAdTag() + " onAdDisplayFailed errorCode=" + error);
		adapter.appOpenAd.loadAd();
	}
}
