/*
 * Statistician backed by the Tenjin SDK. onCreate stores the TENJIN_KEY config value and checks
 * that the SDK class loads, returning false when the key is empty or loading fails. The SDK itself
 * is only contacted from the activity callbacks, which connect on create and again on each resume.
 * The event, level and purchase calls only write debug logs, the remaining log calls do nothing,
 * and it never offers remote config values.
 */
package com.telteza.statistics;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.AppInfo;
import com.telteza.base.BaseAppListener;
import com.tenjin.android.TenjinSDK;

import java.util.Properties;

public class TenjinStatistician extends BaseAppListener implements Statistician {
    /**
     * Not read anywhere in this class.
     */
    private static String[] levelKeys = {"level", "level_id"};
    /**
     * Set in onCreate and reused by both activity callbacks to get the SDK instance.
     */
    private String apiKey;

    @Override
    public void onActivityCreate(BEActivity activity) {
        BELog.d("Statistician_Tenjin.onActivityCreate");
        TenjinSDK tenjin = TenjinSDK.getInstance(activity, apiKey);
        // The store type is set once, when the activity is created, before the first connect.
        tenjin.setAppStore(TenjinSDK.AppStoreType.googleplay);
        tenjin.connect();
    }

    @Override
    public void onActivityPause(BEActivity activity) {
    }

    @Override
    public void onActivityResume(BEActivity activity) {
        BELog.d("Statistician_Tenjin.onActivityResume");
        TenjinSDK tenjin = TenjinSDK.getInstance(activity, apiKey);
        tenjin.connect();
    }

    @Override
    public boolean onCreate(BEApplication app) {
        try {
            apiKey = AppInfo.getConfigStringOrEmpty("TENJIN_KEY");
            // An empty key means the value is not configured, so the statistician declines and
            // Statistics does not keep it.
            if (apiKey.isEmpty()) {
                BELog.w("Statistician_Tenjin.onCreate not properly configured");
                return false;
            }
            // Loading the class by name makes a missing SDK fail here inside the try, where it is
            // logged and turned into false.
            app.getClassLoader().loadClass("com.tenjin.android.TenjinSDK");
            BELog.d("Statistician_Tenjin.onCreate");
            return true;
        } catch (Exception e) {
            BELog.w("Statistician_Tenjin.onCreate not support", e);
            return false;
        }
    }

    @Override
    public boolean isRemoteConfigReady() {
        // Always false, so Statistics.isRemoteConfigReady reports not ready for this type.
        return false;
    }

    @Override
    public String getRemoteConfig(String name) {
        // Returning null lets Statistics.getRemoteConfig move on to the next statistician.
        return null;
    }

    @Override
    public void logEvent(String event, Properties props) {
        BELog.d("Statistician_Tenjin.logEvent " + event + " " + props);
    }

    @Override
    public void logLevel(int level, int state, Properties props) {
        BELog.d("Statistician_Tenjin.logLevel " + level + " " + state);
    }

    @Override
    public void logProperty(int action, int type, String name, int id, int count, Properties props) {
    }

    @Override
    public void logPurchase(int source, int index, String name, int price) {
        BELog.d("Statistician_Tenjin.logPurchase " + index + ", " + name);
    }

    @Override
    public void logRegistration(String method) {
    }

    @Override
    public void logUserLevel(int level) {
    }
}
