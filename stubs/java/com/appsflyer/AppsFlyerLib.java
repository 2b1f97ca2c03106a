// Stand-in for AppsFlyer (com.appsflyer:af-android-sdk), AppsFlyerLib.
// The attribution server is not here, so each call is recorded as one android.util.Log.i line under
// the tag "AppsFlyer". Written from the project's call sites (AppsFlyerStatistician) only.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

/** Attribution SDK entry point. One instance per process. */
public abstract class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static AppsFlyerLib instance;

    AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new Recorder();
        }
        return instance;
    }

    /** Logs {@code init(<devKey>, <listener>, <context class>)}. */
    public abstract AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context);

    /** Logs {@code start(<context class>)}. */
    public abstract void start(Context context);

    private static String describe(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }

    private static final class Recorder extends AppsFlyerLib {
        @Override
        public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
            Log.i(TAG, "init(" + devKey + ", " + listener + ", " + describe(context) + ")");
            return this;
        }

        @Override
        public void start(Context context) {
            Log.i(TAG, "start(" + describe(context) + ")");
        }
    }
}
