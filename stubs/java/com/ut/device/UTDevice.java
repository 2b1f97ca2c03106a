// Stand-in for Alibaba's UTDID (com.ut.device.UTDevice, utdid artifact).
// The utdid comes from a device-wide id service, which is not here: this stand-in makes an id once
// on this device (a random UUID) and keeps it in the app's SharedPreferences. Works from any
// thread. Written from the project's call sites (AliUtdid) only.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Answers this device's utdid. */
public class UTDevice {
    /** SharedPreferences file and key that keep this device's utdid. */
    private static final String PREFS = "utdid_standin";
    private static final String KEY_UTDID = "utdid";

    private UTDevice() {
    }

    /** The same id on every call and process of this app install; null when context is null. */
    public static String getUtdid(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (UTDevice.class) {
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_UTDID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_UTDID, id).commit();
            }
            return id;
        }
    }
}
