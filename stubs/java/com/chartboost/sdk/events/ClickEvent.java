// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Parameter type of onAdClicked; the placeholder ad is never clicked, so none is made.
package com.chartboost.sdk.events;

public class ClickEvent {
    @Override
    public String toString() {
        return "ClickEvent";
    }
}
