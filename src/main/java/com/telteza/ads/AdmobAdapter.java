/*
 * Sets up the AdMob provider. onCreate(BEApplication) reads the config, marks the SDK not ready
 * and builds banner, interstitial, rewarded and app-open slots. onCreate(BEActivity) then starts
 * MobileAds, and its AdmobInitListener later calls setSdkReady, so slot loading waits for both
 * that callback and initialize(). Every slot builds its requests through buildAdRequest, which
 * combines the static personalization flag with the configured content rating.
 */
package com.telteza.ads;

import android.os.Bundle;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.App;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class AdmobAdapter extends AdapterBase {
    private String appId;
    private String contentRating;
    /**
     * Static, so it is shared by all instances; when false, every request built afterwards carries
     * npa=1.
     */
    private static boolean personalizedAds = true;
    private static boolean initDone = false;
    private static String sdkTag;
    private static String emptyText = "";

    /**
     * Extras are attached only when at least one key was set; for example, personalizedAds true
     * and an empty rating give a plain request. onCreate(BEApplication) must have run first,
     * otherwise contentRating is still null and length() throws.
     */
    final AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle bundle = new Bundle();
        if (!personalizedAds) {
            bundle.putString("npa", "1");
        }
        if (contentRating.length() > 0) {
            bundle.putString("max_ad_content_rating", contentRating);
        }
        if (bundle.size() > 0) {
            BELog.d("admob buildAdRequest " + bundle.toString());
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        return builder.build();
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onActivityDestroy(BEActivity activity) {
    }

    @Override
    public void onActivityPause(BEActivity activity) {
    }

    @Override
    public void onActivityResume(BEActivity activity) {
    }

    @Override
    public void onCreate(BEActivity activity) {
        // A failure to start the SDK is logged as a warning and not rethrown.
        try {
            MobileAds.initialize(activity, new AdmobInitListener(this));
            BELog.d(providerName() + " AdsAdapter_Admob.onCreate initialize");
            App.setAssetManager();
        } catch (Exception e) {
            BELog.w(providerName() + " AdsAdapter_Admob.onCreate initialize err: " + e.toString());
        }
    }

    @Override
    public boolean onCreate(BEApplication application) {
        try {
            this.providerId = 1;
            // Throws ClassNotFoundException when the AdMob SDK is not on the classpath; the catch
            // below then returns false and no slots are created.
            Class.forName("com.google.android.gms.ads.AdListener");
            // Holds back initialize() until AdmobInitListener reports that the SDK has finished
            // starting.
            setSdkNotReady();
            this.appId = Ads.getProperty("gadAppId");
            this.contentRating = Ads.getProperty("gadRating");
            // A missing app id aborts setup with a false result and leaves every slot null.
            if (this.appId.isEmpty()) {
                throw new Exception("wrong config");
            }
            // No native slot is assigned here, so type 5 stays unavailable for this provider.
            this.bannerSlot = new BannerSlot(this, "gadBNIds", "gadBanUnitId");
            this.interstitialSlot = new InterstitialSlot(this, "gadISIds", "gadInsUnitId");
            this.rewardedSlot = new RewardedSlot(this, "gadRVIds", "gadRevUnitId");
            this.appOpenSlot = new AppOpenSlot(this, "gadSHIds", "gadSHId");
            BELog.d(providerName() + " AdsAdapter_Admob.onCreate appId=" + this.appId);
            return true;
        } catch (Exception e) {
            BELog.w(providerName() + " AdsAdapter_Admob.onCreate err: " + e.toString());
            return false;
        }
    }
}
