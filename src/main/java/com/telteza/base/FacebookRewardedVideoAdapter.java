/*
 * Rewarded-video slot that creates a fresh Audience Network RewardedVideoAd with the next unit id
 * on each load, wired to a FacebookRewardedVideoListener that feeds results back into the slot.
 */
package com.telteza.base;

import com.telteza.ads.AdUnit;
import com.facebook.ads.RewardedVideoAd;

final class FacebookRewardedVideoAdapter extends AdUnit {
   final FacebookAdsAdapter adsAdapter;
   private RewardedVideoAd rewardedVideoAd;

   FacebookRewardedVideoAdapter(FacebookAdsAdapter adapter, String idsKey, String idKey) {
      super(adapter, 3, idsKey, idKey);
      this.adsAdapter = adapter;
   }

   @Override
   public final void loadAd() {
      super.loadAd();
      RewardedVideoAd ad = new RewardedVideoAd(App.getInstance().getActivity(), this.nextUnitId());
      this.rewardedVideoAd = ad;
      ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookRewardedVideoListener(this)).build());
   }

   @Override
   public final void onDestroy() {
      // Each load makes a new ad, so the previous one is released first.
      if (this.rewardedVideoAd != null) {
         this.rewardedVideoAd.destroy();
         this.rewardedVideoAd = null;
      }
   }

   @Override
   public final void onLoad() {
      // Loads straight away, as the interstitial slot does.
      this.loadAd();
   }

   @Override
   public final void onShow(int position) {
      // Shows only when the slot's loaded flag and the SDK's isAdLoaded both hold; otherwise the
      // call does nothing.
      if (this.isLoaded()) {
         RewardedVideoAd ad = this.rewardedVideoAd;
         if (ad != null && ad.isAdLoaded()) {
            this.rewardedVideoAd.show();
         }
      }

   }
}
