/*
 * Defers a show: running it asks the provider at providerIndex in Ads.providers to show the ad
 * type with its location and tag. The index is used as given.
 */
package com.telteza.ads;

final class ShowAdTask implements Runnable {
    final int adType;
    final int providerIndex;
    final int adLocation;
    final String adTag;

    ShowAdTask(int _providerIndex, int _adType, int _adLocation, String _adTag) {
        providerIndex = _providerIndex;
        adType = _adType;
        adLocation = _adLocation;
        adTag = _adTag;
    }

    @Override
    public final void run() {
        Ads.providers[providerIndex].showAd(adType, adLocation, adTag);
    }
}
