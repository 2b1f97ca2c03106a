package com.telteza.ads;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.telteza.base.App;

import java.util.Calendar;

/**
 * App open unit with ad type 4. It never calls markLoaded; its listener reloads after a hide or a
 * display failure, and a failed load is retried like the other units' loads.
 */
final class AppLovinAppOpenAdapter extends AdUnit {
	final AppLovinAdapter adapter;
	
	// MAX app open ad
	MaxAppOpenAd appOpenAd;
	
	long requestTime;

	public AppLovinAppOpenAdapter(AppLovinAdapter adapter, String listName, String singleName) {
		super(adapter, 4, listName, singleName);
		
		this.adapter = adapter;
		
		requestTime = 0;
		appOpenAd = null;
	}
	
	/**
	 * When no ad is ready, the request time is recorded so that a load finishing within 8 s can
	 * still show.
	 */
	@Override
    public final void onShow(int adLocation) {
        if(null != appOpenAd && appOpenAd.isReady())
            appOpenAd.showAd();
        else
        	requestTime = Calendar.getInstance().getTimeInMillis();
    }
     
    @Override
    public final void onLoad() {
    	loadAd();
    }
            
    @Override
    public final void onDestroy() {
    	if(appOpenAd != null) {
    		appOpenAd.destroy();
    		appOpenAd = null;
    	}
    }

    @Override
    public final void loadAd() {
    	super.loadAd();

        appOpenAd = new MaxAppOpenAd(nextUnitId(), App.getInstance().getActivity());
        appOpenAd.setListener(new AppLovinAppOpenListener(this));
        appOpenAd.loadAd();
    }
    
    /**
     * This reports true whenever any unit id exists, even if no ad has been fetched.
     */
    @Override
   	public final boolean isLoaded() {
   		// app open ad is implemented differently from the other formats
   		// just check for availability of unit ids
   		return this.hasUnitIds();
   	}
}
