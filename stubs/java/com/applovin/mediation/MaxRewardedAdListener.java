// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// Events of a rewarded ad; on show: displayed, video started, video completed, user rewarded.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
