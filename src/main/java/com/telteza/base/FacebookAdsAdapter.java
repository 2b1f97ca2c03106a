/*
 * Ads adapter for the Facebook Audience Network SDK. onCreate checks that the SDK is present and
 * builds banner, interstitial and rewarded slots, each reading its unit ids from a pair of config
 * keys. It initialises the SDK only if a slot has an ad available, and reports success or failure
 * as a boolean.
 */
package com.telteza.base;

import android.os.Handler;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.ads.AdapterBase;
import com.facebook.ads.AudienceNetworkAds;

public class FacebookAdsAdapter extends AdapterBase {
   private Handler handler;

   public FacebookAdsAdapter() {
      // new Handler() binds to the constructing thread's Looper, so this must be built on a thread
      // that has one.
      this.handler = new Handler();
   }

   @Override
   public void onCreate(BEActivity activity) {
   }

   @Override
   public boolean onCreate(BEApplication application) {
      try {
         this.providerId = 3;
         // Throws when the Audience Network classes are absent; the catch then logs the error and
         // returns false.
         Class.forName("com.facebook.ads.AudienceNetworkAds");
         this.bannerSlot = new FacebookBannerAdapter(this, "fadBNIds", "fadBNId");
         this.interstitialSlot = new FacebookInterstitialAdapter(this, "fadISIds", "fadISId");
         this.rewardedSlot = new FacebookRewardedVideoAdapter(this, "fadRVIds", "fadRVId");
         // The throw in the else branch sends a missing-ads config down the same catch path, so it
         // is logged and false is returned.
         if (this.hasAvailableAd()) {
            AudienceNetworkAds.initialize(application);
            StringBuilder builder = new StringBuilder();
            builder.append(this.providerName());
            builder.append(" AdsAdapter_Facebook.onCreate");
            BELog.d(builder.toString());
            return true;
         } else {
            throw new Exception("wrong config");
         }
      } catch (Exception e) {
         StringBuilder builder = new StringBuilder();
         builder.append(this.providerName());
         builder.append(" AdsAdapter_Facebook.onCreate err: ");
         builder.append(e.toString());
         BELog.w(builder.toString());
         return false;
      }
   }
}
