// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here.
// Banner load failure codes (the stand-in only answers no-fill).
package com.unity3d.services.banners;

public enum BannerErrorCode {
    NO_FILL
}
