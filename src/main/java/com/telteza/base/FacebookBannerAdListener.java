/*
 * Forwards Audience Network banner callbacks to its FacebookBannerAdapter. A load marks the banner
 * loaded, and an error logs its code and message, then reports a failed load. Clicks and
 * impressions are ignored.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class FacebookBannerAdListener implements AdListener {
   final FacebookBannerAdapter banner;

   FacebookBannerAdListener(FacebookBannerAdapter banner) {
      this.banner = banner;
   }

   @Override
   public final void onAdClicked(Ad ad) {
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      StringBuilder builder = new StringBuilder();
   builder.append(this.banner.getAdTag());
   builder.append(" onAdLoaded");
   BELog.d(builder.toString());
   this.banner.markLoaded();
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      StringBuilder builder = new StringBuilder();
   builder.append(this.banner.getAdTag());
   builder.append(" onError ");
   builder.append(error.getErrorCode());
   builder.append("-");
   builder.append(error.getErrorMessage());
   BELog.d(builder.toString());
   this.banner.onLoadFailed();
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
   }
}
