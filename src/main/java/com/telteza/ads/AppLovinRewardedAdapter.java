/*
 * Rewarded unit of type 3 that gets a MaxRewardedAd for the next unit id on each load and shows it
 * once loaded.
 */
package com.telteza.ads;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.telteza.base.App;

final class AppLovinRewardedAdapter extends AdUnit {
	final AppLovinAdapter adapter;
	
	// MAX rewarded ad
	private MaxRewardedAd rewardedAd;
	
	AppLovinRewardedAdapter(AppLovinAdapter adapter, String listName, String singleName) {
		super(adapter, 3, listName, singleName);
		this.adapter = adapter;
	}
	
    @Override
    public final void onShow(int adLocation) {
        // The isLoaded check comes first, so rewardedAd is not touched while it is null between a
        // destroy and the next successful load.
        if( isLoaded() && rewardedAd.isReady() ) {
        	rewardedAd.showAd();
        }
    }
    
    @Override
    public final void onLoad() {
    	loadAd();
    }     
     
    @Override
    public final void onDestroy() {
    	if(rewardedAd != null) {
    		rewardedAd.destroy();
    		rewardedAd = null;
    	}
    }

    @Override
    public final void loadAd() {
    	super.loadAd();

        // Each load takes the next unit id, so retries after failures move through the configured
        // ids.
        rewardedAd = MaxRewardedAd.getInstance(nextUnitId(), App.getInstance().getActivity());
        rewardedAd.setListener(new AppLovinRewardedListener(this));
        rewardedAd.loadAd();
    }
}
