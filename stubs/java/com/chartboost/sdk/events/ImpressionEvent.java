// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Event passed to an ad callback; it names the ad's location.
package com.chartboost.sdk.events;

public class ImpressionEvent {
    private final String location;

    public ImpressionEvent(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "ImpressionEvent{location=" + location + "}";
    }
}
