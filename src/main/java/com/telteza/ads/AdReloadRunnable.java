/*
 * Works the same way as AdLoadRunnable: running it calls loadAd on the unit it holds.
 */
package com.telteza.ads;

final class AdReloadRunnable implements Runnable
{
    final AdUnit item;

    AdReloadRunnable(AdUnit _item)
    { item = _item; }

    @Override
    public final void run()
    { item.loadAd(); }
}
