// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. Receives an ad's load result and impression on the main looper (never clicked here).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
