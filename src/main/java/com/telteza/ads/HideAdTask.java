/*
 * Defers a hide: running it calls hideAd for the stored ad type on the provider at providerIndex
 * in Ads.providers.
 */
package com.telteza.ads;

final class HideAdTask implements Runnable {
    final int adType;
    final int providerIndex;

    HideAdTask(int _providerIndex, int _adType) {
        providerIndex = _providerIndex;
        adType = _adType;
    }

    @Override
    public final void run() {
        Ads.providers[providerIndex].hideAd(adType);
    }
}
