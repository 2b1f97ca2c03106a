// Stand-in for Tenjin (com.tenjin:android-sdk), TenjinSDK.
// The attribution server is not here, so each setAppStore/connect call is recorded as one
// android.util.Log.i line under the tag "Tenjin". Written from the project's call sites
// (TenjinStatistician) only.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

/** Attribution SDK entry point. One instance per process. */
public class TenjinSDK {
    private static final String TAG = "Tenjin";
    private static TenjinSDK instance;

    private String apiKey;

    private TenjinSDK() {
    }

    /** The process's instance; the api key given last is the one reported by connect(). */
    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        if (apiKey != null) {
            instance.apiKey = apiKey;
        }
        return instance;
    }

    /** Logs {@code setAppStore(<store>)}. */
    public void setAppStore(AppStoreType store) {
        Log.i(TAG, "setAppStore(" + store + ")");
    }

    /** Logs {@code connect() apiKey=<key>}. */
    public void connect() {
        Log.i(TAG, "connect() apiKey=" + apiKey);
    }

    /** Store the app was installed from. */
    public enum AppStoreType {
        googleplay
    }
}
