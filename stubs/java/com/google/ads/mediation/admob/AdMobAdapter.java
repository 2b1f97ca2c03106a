// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// The AdMob network adapter; used only as the key of an extras bundle in an AdRequest.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdMobAdapter implements MediationExtrasReceiver {
}
