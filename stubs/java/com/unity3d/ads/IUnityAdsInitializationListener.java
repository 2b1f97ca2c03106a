// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here.
// Receives the result of UnityAds.initialize, on the main looper.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
