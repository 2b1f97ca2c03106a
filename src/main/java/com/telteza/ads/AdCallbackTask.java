/*
 * Holds a provider index, ad type and event, so that running the task later passes exactly those
 * three values to Ads.onCallback.
 */
package com.telteza.ads;

final class AdCallbackTask implements Runnable
{
    final int providerIndex;
    final int adType;
    final int event;

    AdCallbackTask(int _providerIndex, int _adType, int _event)
    {
        providerIndex = _providerIndex;
        adType = _adType;
        event = _event;
    }

    @Override
    public final void run()
    { Ads.onCallback(providerIndex, adType, event); }
}
