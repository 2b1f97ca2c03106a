/*
 * Completion callback for the SDK initialization started in AppLovinAdapter.onCreate(activity); it
 * logs and marks the adapter's SDK ready.
 */
package com.telteza.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.telteza.BELog;

final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
	final AppLovinAdapter adapter;
	
	AppLovinInitListener(AppLovinAdapter adapter) {
		this.adapter = adapter;
	}
	
    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
    	BELog.d(adapter.providerName()+" AdsAdapter_AppLovin.onCreate initializeSdk onSdkInitialized");
    	adapter.setSdkReady();
    }
}
