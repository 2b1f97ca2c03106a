/*
 * Keeps the advertising ID and its limit-ad-tracking flag in static fields. initGoogleAdId loads
 * the cached ID first, then returns true as soon as the fetch thread starts, before any fresh ID
 * arrives.
 */
package com.telteza.base;

import com.telteza.BELog;

public final class GoogleAdId {
    static String googleAdId;
    static boolean limitAdTracking;

    static {
        GoogleAdId.googleAdId = "";
    }

    public static String getGoogleAdId() {
        return GoogleAdId.googleAdId;
    }

    public static boolean initGoogleAdId() {
        GoogleAdId.googleAdId = DataStorage.getString("google-adid", "");
        try {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            new GoogleAdIdThread().start();
            return true;
        }
        catch (Exception ex) {
            BELog.w("UDID_Google " + ex.toString());
            return false;
        }
    }
}
