// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. The ad passed to listener callbacks (AdView, InterstitialAd, RewardedVideoAd).
package com.facebook.ads;

public interface Ad {
}
