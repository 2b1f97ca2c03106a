// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), FirebaseAnalytics only.
// The analytics server is not here, so each call is recorded as one android.util.Log.i line under
// the tag "FirebaseAnalytics". Written from the project's call sites (FirebaseStatistician) only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records analytics calls as log lines. One instance per process. */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs {@code logEvent(<name>, {key=value, ...})}, the bundle's keys in sorted order. */
    public void logEvent(String name, Bundle params) {
        // Any event name is logged as given, while the real SDK checks event names and drops the
        // invalid ones.
        Log.i(TAG, oneLine("logEvent(" + name + ", " + describe(params) + ")"));
    }

    /** Logs {@code setUserProperty(<name>, <value>)}. */
    public void setUserProperty(String name, String value) {
        Log.i(TAG, oneLine("setUserProperty(" + name + ", " + value + ")"));
    }

    @SuppressWarnings("deprecation") // Bundle.get(String): the only way to read a value of any type
    private static String describe(Object value) {
        if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            List<String> keys = new ArrayList<>(bundle.keySet());
            Collections.sort(keys);
            StringBuilder sb = new StringBuilder("{");
            for (String key : keys) {
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                sb.append(key).append('=').append(describe(bundle.get(key)));
            }
            return sb.append('}').toString();
        }
        return String.valueOf(value);
    }

    // Keeps a record on one line even if a value holds line breaks.
    private static String oneLine(String text) {
        return text.replace("\r", "\\r").replace("\n", "\\n");
    }
}
