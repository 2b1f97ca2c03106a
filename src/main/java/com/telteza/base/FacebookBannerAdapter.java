/*
 * Banner slot that builds a 50dp-high Audience Network AdView for the next unit id, attaches a
 * FacebookBannerAdListener and places the view in the slot's frame layout.
 */
package com.telteza.base;

import com.telteza.ads.BannerAdBase;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

final class FacebookBannerAdapter extends BannerAdBase {
   final FacebookAdsAdapter adsAdapter;
   private AdView adView;

   FacebookBannerAdapter(FacebookAdsAdapter adapter, String idsKey, String idKey) {
      super(adapter, idsKey, idKey);
      this.adsAdapter = adapter;
   }

   @Override
   public final void loadAd() {
      super.loadAd();
      AdView view = new AdView(App.getInstance().getActivity(), this.nextUnitId(), AdSize.BANNER_HEIGHT_50);
      this.adView = view;
      view.loadAd(view.buildLoadAdConfig().withAdListener(new FacebookBannerAdListener(this)).build());
      this.frameLayout.addView(this.adView);
   }

   @Override
   public final void onDestroy() {
      AdView view = this.adView;
      // The null check makes a second onDestroy harmless. Views leave the layout before the ad
      // itself is destroyed.
      if (view != null) {
         this.frameLayout.removeAllViews();
         view.destroy();
         this.adView = null;
      }

   }

   @Override
   public final void onLoad() {
      // The container is created first because loadAd adds the new view to frameLayout.
      this.createBannerContainer();
      this.loadAd();
   }
}
