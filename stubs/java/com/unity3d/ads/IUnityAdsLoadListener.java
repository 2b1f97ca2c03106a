// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here.
// Receives the result of UnityAds.load, on the main looper.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
