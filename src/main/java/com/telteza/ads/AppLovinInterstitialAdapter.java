/*
 * Interstitial unit of type 2 that creates a new MaxInterstitialAd on the next unit id for each
 * load and shows it once loaded.
 */
package com.telteza.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.telteza.base.App;

final class AppLovinInterstitialAdapter extends AdUnit {
	final AppLovinAdapter adapter;
	
	// MAX interstitial ad
	private MaxInterstitialAd interstitialAd;
	
	AppLovinInterstitialAdapter(AppLovinAdapter adapter, String listName, String singleName) {
		super(adapter, 2, listName, singleName);
		this.adapter = adapter;
	}
	
    @Override
    public final void onShow(int adLocation) {
        // isLoaded is true only after the listener's markLoaded, and every path that nulls
        // interstitialAd also clears loaded, so interstitialAd is non-null whenever this passes.
        if( isLoaded() && interstitialAd.isReady() ) {
            interstitialAd.showAd();
        }
    }

    @Override
    public final void onLoad() {
    	loadAd();
    }     
     
    @Override
    public final void onDestroy() {
    	if(interstitialAd != null) {
    		interstitialAd.destroy();
    		interstitialAd = null;
    	}    	
    }

    @Override
    public final void loadAd() {
    	super.loadAd();

        // super.loadAd has already destroyed the previous ad, so each load builds a new one with a
        // fresh listener.
        interstitialAd = new MaxInterstitialAd(nextUnitId(), App.getInstance().getActivity());
        interstitialAd.setListener(new AppLovinInterstitialListener(this));
        interstitialAd.loadAd();
    }
}
