// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Receives the result of Chartboost.startWithAppId on the main looper: null means started.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

@FunctionalInterface
public interface StartCallback {
    void onStartCompleted(StartError startError);
}
