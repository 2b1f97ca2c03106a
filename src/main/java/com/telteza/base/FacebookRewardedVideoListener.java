/*
 * Turns Audience Network rewarded-video callbacks into slot state changes, log lines and numbered
 * reportEvent calls on its FacebookRewardedVideoAdapter.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

final class FacebookRewardedVideoListener implements RewardedVideoAdListener {
   final FacebookRewardedVideoAdapter rewardedVideo;

   FacebookRewardedVideoListener(FacebookRewardedVideoAdapter rewardedVideo) {
      this.rewardedVideo = rewardedVideo;
   }

   @Override
   public final void onAdClicked(Ad ad) {
      BELog.d(this.rewardedVideo.getAdTag() + " onAdClicked ");
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      BELog.d(this.rewardedVideo.getAdTag() + " onAdLoaded ");
   // The slot is marked loaded before event 20 is reported, the same code the interstitial
   // listener uses on load.
   this.rewardedVideo.markLoaded();
   this.rewardedVideo.reportEvent(20);
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      // Only the error message is logged here, not the error code.
      BELog.d(this.rewardedVideo.getAdTag() + " onError " + error.getErrorMessage());
      this.rewardedVideo.onLoadFailed();
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      BELog.d(this.rewardedVideo.getAdTag() + " onLoggingImpression ");
   }

   @Override
   public final void onRewardedVideoClosed() {
      BELog.d(this.rewardedVideo.getAdTag() + " onRewardedVideoClosed ");
      // Closing reports event 50 and then starts the next load, so another video can be ready.
      this.rewardedVideo.reportEvent(50);
      this.rewardedVideo.retryLoad();
   }

   @Override
   public final void onRewardedVideoCompleted() {
      BELog.d(this.rewardedVideo.getAdTag() + " onRewardedVideoCompleted ");
   // Completion reports event 52 without touching the loaded state.
   this.rewardedVideo.reportEvent(52);
   }
}
