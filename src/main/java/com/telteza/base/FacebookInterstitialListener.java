/*
 * Turns Audience Network interstitial callbacks into slot state changes, log lines and numbered
 * reportEvent calls on its FacebookInterstitialAdapter.
 */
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
      BELog.d(this.interstitial.getAdTag() + " onAdClicked ");
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      BELog.d(this.interstitial.getAdTag() + " onAdLoaded ");
   // The slot is marked loaded before event 20 is reported.
   this.interstitial.markLoaded();
   this.interstitial.reportEvent(20);
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      BELog.d(this.interstitial.getAdTag() + " onError " + error.getErrorCode() + "-" + error.getErrorMessage());
   // A failed load is handed to the slot; no event number is reported here.
   this.interstitial.onLoadFailed();
   }

   @Override
   public final void onInterstitialDismissed(Ad ad) {
      BELog.d(this.interstitial.getAdTag() + " onInterstitialDismissed ");
   // After event 50 a new load starts right away, so the next show can find an ad ready.
   this.interstitial.reportEvent(50);
   this.interstitial.retryLoad();
   }

   @Override
   public final void onInterstitialDisplayed(Ad ad) {
      BELog.d(this.interstitial.getAdTag() + " onInterstitialDisplayed ");
      // Display reports event 22, while clicks and impressions are only logged.
      this.interstitial.reportEvent(22);
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      BELog.d(this.interstitial.getAdTag() + " onLoggingImpression ");
   }
}
