// Stand-in for the advertising id client (com.google.android.gms:play-services-ads-identifier).
// The id comes from the Google Play services device service, which is not here: this stand-in makes
// an id once on this device (a random UUID), keeps it in the app's SharedPreferences, and reports
// limit-ad-tracking off. Works from any thread. Written from the project's call sites
// (GoogleAdId, GoogleAdIdThread) only.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

/** Answers this device's advertising id. */
public class AdvertisingIdClient {
    /** SharedPreferences file and key that keep this device's advertising id. */
    private static final String PREFS = "ads_identifier_standin";
    private static final String KEY_ID = "advertising_id";

    private AdvertisingIdClient() {
    }

    /** The same id on every call and process of this app install; limit-ad-tracking is false. */
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Unlike the real client, which throws IllegalStateException when called on the main
        // thread, this one answers on any thread.
        synchronized (AdvertisingIdClient.class) {
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, id).commit();
            }
            return new Info(id, false);
        }
    }

    /** The advertising id and the user's limit-ad-tracking choice. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        private Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
