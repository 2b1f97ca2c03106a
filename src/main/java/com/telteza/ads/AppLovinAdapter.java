/*
 * Sets up the AppLovin MAX provider with providerId 13 when the SDK classes are present, config
 * supplies a key and hasAvailableAd passes for the created units. onCreate(app) runs first, from
 * Ads.onApplicationCreate, and sets appKey and the four units. onCreate(activity) later starts SDK
 * initialization with that key, and AppLovinInitListener marks the SDK ready when it completes.
 */
package com.telteza.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;

public class AppLovinAdapter extends AdapterBase {

    @Override
    public void onCreate(BEActivity activity) {
        // Failures here are only logged; in that case setSdkReady is never reached through the
        // init listener.
        try {
        	AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(appKey, activity)
    			.setMediationProvider( "max" )
    			.build();
        	
            AppLovinSdk.getInstance( activity ).initialize( initConfig, new AppLovinInitListener(this) );
            BELog.d(providerName()+" AdsAdapter_AppLovin.onCreate initializeSdk");
        } catch (Exception e) {
            BELog.w(providerName()+" AdsAdapter_AppLovin.onCreate initializeSdk err: "+e.toString());
        }
    }

    @Override
    public boolean onCreate(BEApplication app) {
        try {
        	providerId = 13;
            // Throws ClassNotFoundException when the SDK is absent, so the method returns false
            // and Ads tries the slot's next candidate.
            Class.forName("com.applovin.sdk.AppLovinSdk");

            // The SDK stays marked not ready until AppLovinInitListener reports initialization.
            setSdkNotReady();

            appKey = Ads.getProperty("applovin.sdk.key");
            if(appKey.length() == 0)
        		throw new Exception("wrong config");
        	
            bannerSlot = new AppLovinBannerAdapter(this, "alvBNIds", "alvBNId");
            interstitialSlot = new AppLovinInterstitialAdapter(this, "alvISIds", "alvISId");
            rewardedSlot = new AppLovinRewardedAdapter(this, "alvRVIds", "alvRVId");
            appOpenSlot = new AppLovinAppOpenAdapter(this, "alvSHIds", "alvSHId");
            
            if( !hasAvailableAd() ) {
        		throw new Exception("wrong config");
        	}

            BELog.d(providerName() + " AdsAdapter_AppLovin.onCreate sdkKey=" + appKey);

            return true;
        } catch (Exception e) {
            BELog.w(providerName() + " AdsAdapter_AppLovin.onCreate err: " + e.toString());
            return false;
        }
    }

}
