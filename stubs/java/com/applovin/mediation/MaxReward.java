// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// The reward of a rewarded ad (a type here; the stand-in gives 1 "reward").
package com.applovin.mediation;

public interface MaxReward {
}
