/*
 * Statistician that sends events to Firebase Analytics and exposes Firebase Remote Config values.
 * onCreate only checks that both Firebase classes load. The analytics and remote config instances
 * are created in onActivityCreate, which also starts a fetch whose listener fills
 * remoteConfigValues. The log methods turn their arguments into Bundle parameters and named
 * events, so onActivityCreate must run before them. Remote config reads return null until a fetch
 * has completed.
 */
package com.telteza.statistics;

import android.os.Bundle;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.BaseAppListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;
import java.util.Properties;

public class FirebaseStatistician extends BaseAppListener implements Statistician {
    /**
     * Property keys that logEvent sends as long numbers instead of strings.
     */
    private static String[] levelKeys = {"level", "level_id"};
    /**
     * Set in onActivityCreate; logEvent, logLevel, logProperty, logPurchase and logUserLevel use
     * it without a null check.
     */
    private FirebaseAnalytics analytics;
    FirebaseRemoteConfig remoteConfig;
    /**
     * Written by RemoteConfigFetchListener when a fetch completes, whether it succeeded or not;
     * null means no fetch has completed yet.
     */
    Map<String, String> remoteConfigValues;

    private static boolean isLevelKey(String key) {
        for (String levelKey : levelKeys) {
            if (levelKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreate(BEActivity activity) {
        BELog.d("Statistician_Firebase.onActivityCreate");
        analytics = FirebaseAnalytics.getInstance(activity);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        // Passing the activity scopes the listener to it, and the Tasks API removes the listener
        // when that activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new RemoteConfigFetchListener(this));
        Bundle params = new Bundle();
        params.putString("app_location", "activity_create");
        analytics.logEvent("app_open", params);
    }

    @Override
    public void onActivityPause(BEActivity activity) {
    }

    @Override
    public void onActivityResume(BEActivity activity) {
    }

    @Override
    public boolean onCreate(BEApplication app) {
        try {
            // Loading both classes only proves the SDK is present; nothing is initialized until
            // onActivityCreate.
            app.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
            app.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            BELog.w("Statistician_Firebase.onCreate");
            return true;
        } catch (Exception e) {
            BELog.w("Statistician_Firebase.onCreate not support");
            return false;
        }
    }

    // zero-pads to three digits
    private static String formatIndex(int index) {
        // For example, 7 gives "007", 42 gives "042" and 123 stays "123"; a negative value is also
        // below 10, so -5 gives "00-5".
        if (index < 10) {
            return "00" + index;
        }
        return index < 100 ? "0" + index : String.valueOf(index);
    }

    @Override
    public boolean isRemoteConfigReady() {
        // Ready once any fetch has completed, even a failed one, because the listener creates the
        // map in both cases.
        return remoteConfigValues != null;
    }

    @Override
    public String getRemoteConfig(String name) {
        if (remoteConfigValues != null) {
            return remoteConfigValues.get(name);
        }
        return null;
    }

    @Override
    public void logEvent(String event, Properties props) {
        BELog.d("Statistician_Firebase.logEvent " + event + " " + props);
        Bundle params = new Bundle();
        // Each entry becomes one parameter named by its stringified key.
        for (Map.Entry entry : props.entrySet()) {
            try {
                String key = String.valueOf(entry.getKey());
                if (isLevelKey(key)) {
                    // A non-numeric level value such as "abc" throws NumberFormatException, caught
                    // below, so only that parameter is dropped and the event is still sent.
                    params.putLong(key, Long.parseLong(String.valueOf(entry.getValue())));
                } else {
                    params.putString(key, String.valueOf(entry.getValue()));
                }
            } catch (Exception e) {
                BELog.w("", e);
            }
        }
        analytics.logEvent(event, params);
    }

    @Override
    public void logLevel(int level, int state, Properties props) {
        BELog.d("Statistician_Firebase.logLevel " + level + " " + state);
        String strIndex = formatIndex(level);
        Bundle params = new Bundle();
        params.putString("index", strIndex);
        params.putLong("level", level);
        params.putLong("level_id", level);
        // State 0 logs the start event, 10 the failure and 11 the success; any other state sends
        // nothing.
        switch (state) {
            case 0:
                analytics.logEvent("level_up_start", params);
                return;
            case 10:
                analytics.logEvent("level_up_fail", params);
                return;
            case 11:
                analytics.logEvent("level_up_succ", params);
                return;
            default:
                return;
        }
    }

    @Override
    public void logProperty(int action, int type, String name, int id, int count, Properties props) {
        String strIndex = formatIndex(type);
        Bundle params = new Bundle();
        params.putString("index", strIndex);
        params.putString("name", name);
        // Action 0 logs a buy and 1 a use, and any other action sends nothing. The type, not the
        // id, becomes the padded index; id, count and props are not sent.
        switch (action) {
            case 0:
                analytics.logEvent("item_buy", params);
                return;
            case 1:
                analytics.logEvent("item_use", params);
                return;
            default:
                return;
        }
    }

    @Override
    public void logPurchase(int source, int index, String name, int price) {
        BELog.d("Statistician_Firebase.logPurchase " + index + ", " + name);
        // For index 5, name "gem" and price 1999, the event carries index "005", name "gem", price
        // 19.99 and currency CNY. The division is done in float, so the stored double can differ
        // slightly from 19.99.
        String strIndex = formatIndex(index);
        Bundle params = new Bundle();
        params.putString("index", strIndex);
        params.putString("name", name);
        // price arrives in cents
        params.putDouble("price", price / 100.0f);
        params.putString("currency", "CNY");
        analytics.logEvent("purchase", params);
    }

    @Override
    public void logRegistration(String method) {
    }

    @Override
    public void logUserLevel(int level) {
        // Set as a user property, so it is attached to later events instead of being logged as an
        // event itself.
        analytics.setUserProperty("level", String.valueOf(level));
    }
}
