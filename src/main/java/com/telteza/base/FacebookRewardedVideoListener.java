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
      StringBuilder builder = new StringBuilder();
      builder.append(this.rewardedVideo.getAdTag());
      builder.append(" onAdClicked ");
      BELog.d(builder.toString());
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      StringBuilder builder = new StringBuilder();
   builder.append(this.rewardedVideo.getAdTag());
   builder.append(" onAdLoaded ");
   BELog.d(builder.toString());
   this.rewardedVideo.markLoaded();
   this.rewardedVideo.reportEvent(20);
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.rewardedVideo.getAdTag());
      builder.append(" onError ");
      // Unlike the other error handlers, this logs only the message, without the error code.
      builder.append(error.getErrorMessage());
      BELog.d(builder.toString());
      this.rewardedVideo.onLoadFailed();
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.rewardedVideo.getAdTag());
      builder.append(" onLoggingImpression ");
      BELog.d(builder.toString());
   }

   @Override
   public final void onRewardedVideoClosed() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.rewardedVideo.getAdTag());
      builder.append(" onRewardedVideoClosed ");
      BELog.d(builder.toString());
      // Event 50 reports closing whether or not the video was watched to the end. A new ad is then
      // loaded.
      this.rewardedVideo.reportEvent(50);
      this.rewardedVideo.retryLoad();
   }

   @Override
   public final void onRewardedVideoCompleted() {
      StringBuilder builder = new StringBuilder();
   builder.append(this.rewardedVideo.getAdTag());
   builder.append(" onRewardedVideoCompleted ");
   BELog.d(builder.toString());
   // Event 52 marks a completed view, reported separately from closing.
   this.rewardedVideo.reportEvent(52);
   }
}
