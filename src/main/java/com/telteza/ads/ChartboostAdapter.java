/*
 * Connects the Chartboost SDK as an ad provider in two steps. The application-level onCreate
 * checks that the SDK class is present, reads the app id and signature, and builds the
 * interstitial and rewarded units; any failure makes it return false. The activity-level onCreate
 * then starts the SDK with those credentials. The SDK is marked ready only if the completion
 * callback reports no error.
 */
package com.telteza.ads;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.chartboost.sdk.Chartboost;

public class ChartboostAdapter extends AdapterBase {
    private String appSignature;

    @Override
    public void onCreate(BEActivity activity) {
        try {
            // Uses the appKey and appSignature set by the application-level onCreate, so that
            // method must run first.
            Chartboost.startWithAppId(activity, appKey, appSignature, error -> {
                if (null != error) {
                    BELog.d(providerName() + " AdsAdapter_Chartboost.onCreate initialize with error: " + error.getCode() + " - " + error.getCode().name());
                } else {
                    BELog.d(providerName() + " AdsAdapter_Chartboost.onCreate" + " initialize onInitializationComplete");
                    setSdkReady();
                }
            });
            BELog.d(providerName() + " AdsAdapter_Chartboost.onCreate" + " initialize");
        } catch (Exception err) {
            BELog.w(providerName() + " AdsAdapter_Chartboost.onCreate initialize err: " + err.toString());
        }
    }

    @Override
    public boolean onCreate(BEApplication application) {
        try {
            providerId = 17;
            // Throws when the SDK is not on the classpath; the catch turns this into a false
            // return.
            Class.forName("com.chartboost.sdk.Chartboost");
            setSdkNotReady();
            appKey = Ads.getProperty("cbtAppId");
            appSignature = Ads.getProperty("cbtAppSign");
            if (appKey.isEmpty() || appSignature.isEmpty())
                throw new Exception("wrong config");
            interstitialSlot = new ChartboostInterstitialAd(this, "cbtISIds", "cbtISId");
            rewardedSlot = new ChartboostRewardedAd(this, "cbtRVIds", "cbtRVId");
            BELog.d(providerName() + " AdsAdapter_Chartboost.onCreate appId=" + appKey);
            return true;
        } catch (Exception err) {
            BELog.w(providerName() + " AdsAdapter_Chartboost.onCreate err: " + err.toString());
            return false;
        }
    }
}
