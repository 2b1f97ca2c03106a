/*
 * Fetches the advertising ID on its own thread, because AdvertisingIdClient.getAdvertisingIdInfo
 * blocks.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

final class GoogleAdIdThread extends Thread {
    @Override
    public final void run() {
        try {
            final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance().getApplication());
            // Only a non-null ID replaces the cached one and is written to storage. The tracking
            // flag lives in memory only, so it stays false until a fetch succeeds in this process.
            if (advertisingIdInfo != null && advertisingIdInfo.getId() != null) {
                GoogleAdId.googleAdId = advertisingIdInfo.getId();
                GoogleAdId.limitAdTracking = advertisingIdInfo.isLimitAdTrackingEnabled();
                DataStorage.setString("google-adid", GoogleAdId.googleAdId);
            }
            BELog.d("UDID_Google " + GoogleAdId.googleAdId + " limitAdTracking=" + GoogleAdId.limitAdTracking);
        }
        catch (Exception ex) {
            BELog.w("UDID_Google " + ex.toString());
        }
    }
}
