/*
 * Interstitial slot that creates a fresh Audience Network InterstitialAd with the next unit id on
 * each load and attaches a FacebookInterstitialListener, which feeds results back into the slot.
 */
package com.telteza.base;

import com.telteza.ads.AdUnit;
import com.facebook.ads.InterstitialAd;

final class FacebookInterstitialAdapter extends AdUnit {
   final FacebookAdsAdapter adsAdapter;
   private InterstitialAd interstitialAd;

   FacebookInterstitialAdapter(FacebookAdsAdapter adapter, String idsKey, String idKey) {
      super(adapter, 2, idsKey, idKey);
      this.adsAdapter = adapter;
   }

   @Override
   public final void loadAd() {
      super.loadAd();
      InterstitialAd ad = new InterstitialAd(App.getInstance().getActivity(), this.nextUnitId());
      this.interstitialAd = ad;
      ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this)).build());
   }

   @Override
   public final void onDestroy() {
      // Each load makes a new ad, so the previous one is released first.
      if (this.interstitialAd != null) {
         this.interstitialAd.destroy();
         this.interstitialAd = null;
      }
   }

   @Override
   public final void onLoad() {
      // Starts loading at once; unlike the banner, no container is needed.
      this.loadAd();
   }

   @Override
   public final void onShow(int position) {
      // Shows only when the slot's own loaded flag and the SDK's isAdLoaded both hold; otherwise
      // the call does nothing.
      if (this.isLoaded()) {
         InterstitialAd ad = this.interstitialAd;
         if (ad != null && ad.isAdLoaded()) {
            this.interstitialAd.show();
         }
      }

   }
}
