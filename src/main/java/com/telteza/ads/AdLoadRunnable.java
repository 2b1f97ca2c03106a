/*
 * Defers an ad unit's loadAd call so that it can be run as a Runnable.
 */
package com.telteza.ads;

final class AdLoadRunnable implements Runnable
{
    final AdUnit item;

    AdLoadRunnable(AdUnit _item)
    { item = _item; }

    @Override
    public final void run()
    { item.loadAd(); }
}
