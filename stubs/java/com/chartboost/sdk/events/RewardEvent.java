// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Passed to onRewardEarned: the ad's location and the reward earned.
package com.chartboost.sdk.events;

public class RewardEvent {
    private final String location;
    private final int reward;

    public RewardEvent(String location, int reward) {
        this.location = location;
        this.reward = reward;
    }

    public int getReward() {
        return reward;
    }

    @Override
    public String toString() {
        return "RewardEvent{location=" + location + ", reward=" + reward + "}";
    }
}
