/*
 * Connects Unity Ads as an ad provider, doing all setup in the application-level onCreate. That
 * method checks that the SDK class exists, commits privacy metadata, reads the game id, builds
 * banner, interstitial and rewarded units, and starts SDK initialization. It returns false if any
 * step throws. UnityInitListener marks the SDK ready later, on success. The activity-level
 * onCreate does nothing.
 */
package com.telteza.ads;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.App;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

public class UnityAdsAdapter extends AdapterBase {
    private boolean testMode = false;

    /**
     * Placement ids the units fall back to when hasUnitIds returns false.
     */
    String bannerPlacement = "banner";
    String videoPlacement = "video";
    String rewardedPlacement = "rewardedVideo";

    /**
     * Each key is committed through its own MetaData instance, and all of them are committed
     * before UnityAds.initialize is called.
     */
    private static void commitPrivacyMetaData() {
        MetaData metaData = new MetaData(App.getInstance().getApplication());
        metaData.set("user.nonbehavioral", Boolean.FALSE);
        metaData.commit();
        metaData = new MetaData(App.getInstance().getApplication());
        metaData.set("pipl.consent", Boolean.FALSE);
        metaData.commit();
        metaData = new MetaData(App.getInstance().getApplication());
        metaData.set("privacy.consent", Boolean.TRUE);
        metaData.commit();
        metaData = new MetaData(App.getInstance().getApplication());
        metaData.set("gdpr.consent", Boolean.TRUE);
        metaData.commit();
        metaData = new MetaData(App.getInstance().getApplication());
        metaData.set("privacy.useroveragelimit", Boolean.TRUE);
        metaData.commit();
    }

    @Override
    public void onCreate(BEActivity activity) {
    }

    @Override
    public boolean onCreate(BEApplication application) {
        try {
            providerId = 5;
            Class.forName("com.unity3d.ads.UnityAds");
            setSdkNotReady();
            commitPrivacyMetaData();
            appKey = Ads.getProperty("uadAppId");
            if (testMode) appKey = "YOUR_UNITY_GAME_ID";
            if (appKey.length() == 0) throw new Exception("wrong config");
            bannerSlot = new UnityBannerAd(this, "uadBNIds", "uadBNId");
            interstitialSlot = new UnityInterstitialAd(this, "uadISIds", "uadISId");
            rewardedSlot = new UnityRewardedAd(this, "uadRVIds", "uadRVId");
            // When hasAvailableAd is false after the units are built, initialization is skipped
            // and false is returned.
            if (!hasAvailableAd()) throw new Exception("wrong config");
            UnityAds.initialize(application, appKey, testMode, new UnityInitListener(this));
            BELog.d(providerName() + " AdsAdapter_Unity.onCreate appId=" + appKey);
            return true;
        } catch (Exception err) {
            BELog.w(providerName() + " AdsAdapter_Unity.onCreate err: " + err.toString());
            return false;
        }
    }
}
