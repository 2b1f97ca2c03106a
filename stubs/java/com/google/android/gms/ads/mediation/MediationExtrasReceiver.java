// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// Marker type of an adapter that takes a network extras bundle.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
