/*
 * Statistician backed by the AppsFlyer SDK. onCreate reads the APPSFLYER_KEY config value, checks
 * that the SDK class loads, then initializes and starts tracking. It returns false when the key is
 * empty or any of these steps throws, and Statistics then does not keep it. Once kept, the event,
 * level and purchase calls only write debug logs, the other log calls do nothing, and it never
 * offers remote config values.
 */
package com.telteza.statistics;

import com.appsflyer.AppsFlyerLib;
import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.AppInfo;
import com.telteza.base.BaseAppListener;

import java.util.Properties;

public class AppsFlyerStatistician extends BaseAppListener implements Statistician {
    /**
     * Not read anywhere in this class.
     */
    private static String[] levelKeys = {"level", "level_id"};

    @Override
    public void onActivityCreate(BEActivity activity) {
        BELog.d("Statistician_AppsFlyer.onActivityCreate");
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
            String key = AppInfo.getConfigStringOrEmpty("APPSFLYER_KEY");
            if (key.isEmpty()) {
                BELog.w("Statistician_AppsFlyer.onCreate not properly configured");
                return false;
            }
            // Loading the class by name first makes a missing SDK fail as a
            // ClassNotFoundException, which the catch below handles and turns into false, before
            // AppsFlyerLib is touched.
            app.getClassLoader().loadClass("com.appsflyer.AppsFlyerLib");
            AppsFlyerLib.getInstance().init(key, null, app);
            AppsFlyerLib.getInstance().start(app);
            BELog.d("Statistician_AppsFlyer.onCreate");
            return true;
        } catch (Exception e) {
            BELog.w("Statistician_AppsFlyer.onCreate not support");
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
        BELog.d("Statistician_AppsFlyer.logEvent " + event + " " + props);
    }

    @Override
    public void logLevel(int level, int state, Properties props) {
        BELog.d("Statistician_AppsFlyer.logLevel " + level + " " + state);
    }

    @Override
    public void logProperty(int action, int type, String name, int id, int count, Properties props) {
    }

    @Override
    public void logPurchase(int source, int index, String name, int price) {
        BELog.d("Statistician_AppsFlyer.logPurchase " + index + ", " + name);
    }

    @Override
    public void logRegistration(String method) {
    }

    @Override
    public void logUserLevel(int level) {
    }
}
