package com.telteza.base;

import com.telteza.BELog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {
   final FacebookInterstitialAdapter interstitial;

   FacebookInterstitialListener(FacebookInterstitialAdapter interstitial) {
      this.interstitial = interstitial;
   }

   @Override
   public final void onAdClicked(Ad ad) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.interstitial.getAdTag());
      builder.append(" onAdClicked ");
      BELog.d(builder.toString());
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      StringBuilder builder = new StringBuilder();
   builder.append(this.interstitial.getAdTag());
   builder.append(" onAdLoaded ");
   BELog.d(builder.toString());
   // Marks the ad as loaded before reporting event 20, so the show state is ready.
   this.interstitial.markLoaded();
   this.interstitial.reportEvent(20);
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      StringBuilder builder = new StringBuilder();
   builder.append(this.interstitial.getAdTag());
   builder.append(" onError ");
   builder.append(error.getErrorCode());
   builder.append("-");
   builder.append(error.getErrorMessage());
   BELog.d(builder.toString());
   this.interstitial.onLoadFailed();
   }

   @Override
   public final void onInterstitialDismissed(Ad ad) {
      StringBuilder builder = new StringBuilder();
   builder.append(this.interstitial.getAdTag());
   builder.append(" onInterstitialDismissed ");
   BELog.d(builder.toString());
   // Reports closing as event 50, then loads a new ad so the next show has one ready.
   this.interstitial.reportEvent(50);
   this.interstitial.retryLoad();
   }

   @Override
   public final void onInterstitialDisplayed(Ad ad) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.interstitial.getAdTag());
      builder.append(" onInterstitialDisplayed ");
      BELog.d(builder.toString());
      // Event 22 is reported when the ad appears on screen.
      this.interstitial.reportEvent(22);
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.interstitial.getAdTag());
      builder.append(" onLoggingImpression ");
      BELog.d(builder.toString());
   }
}
