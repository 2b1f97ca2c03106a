package com.telteza.ads;

/**
 * Defers a provider event to Ads.onCallback, so it runs on whatever thread the task is posted to.
 */
final class AdCallbackTask implements Runnable
{
    final int providerIndex;
    final int eventType;
    final int eventValue;

    AdCallbackTask(int _providerIndex, int _eventType, int _eventValue)
    {
        providerIndex = _providerIndex;
        eventType = _eventType;
        eventValue = _eventValue;
    }

    @Override
    public final void run()
    { Ads.onCallback(providerIndex, eventType, eventValue); }
}
