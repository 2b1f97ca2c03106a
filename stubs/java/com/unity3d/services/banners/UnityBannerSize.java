// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here.
// A banner size in dp; BannerView sizes its placeholder from it.
package com.unity3d.services.banners;

public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
