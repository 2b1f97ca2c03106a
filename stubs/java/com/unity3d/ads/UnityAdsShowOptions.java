// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here.
// Show options; the callers pass an empty one, and the placeholder ad has nothing to set.
package com.unity3d.ads;

public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
