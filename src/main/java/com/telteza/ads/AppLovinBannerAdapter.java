/*
 * Banner unit that owns a MaxAdView placed in the container frame provided by BannerAdBase,
 * creating a new view on each load.
 */
package com.telteza.ads;

import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.telteza.base.App;

final class AppLovinBannerAdapter extends BannerAdBase {
	final AppLovinAdapter adapter;
	
	MaxAdView bannerView;
	
	AppLovinBannerAdapter(AppLovinAdapter adapter, String listName, String singleName) {
		super(adapter, listName, singleName);
		this.adapter = adapter;
	}
	
    @Override
    public final void onLoad() {
    	// The container must exist before loadAd adds the view to frameLayout.
    	createBannerContainer();
    	loadAd();
    }     
     
    @Override
    public final void onDestroy() {
    	if(bannerView != null) {
    		// The view is detached from the container before it is destroyed, so the next load can
    		// add a fresh one.
    		frameLayout.removeAllViews();
    		bannerView.destroy();
    		bannerView = null;
    	}
    }

    @Override
    public final void loadAd() {
    	super.loadAd();

        bannerView = new MaxAdView(nextUnitId(), App.getInstance().getActivity());
        bannerView.setListener(new AppLovinBannerListener(this));
        // The size comes from Ads.getBannerSize, so in portrait the width is MATCH_PARENT.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(Ads.getBannerSize().width, Ads.getBannerSize().height);
        bannerView.setLayoutParams(param);
        frameLayout.addView( bannerView );
        bannerView.loadAd();
    }
}
