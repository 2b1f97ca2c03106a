// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// Result of a full-screen load, delivered on the main looper; methods do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
