/*
 * Reports app lifecycle and game events to UMeng analytics. onApplicationCreate pre-initializes
 * the SDK and registers a ConsentCallback, which finishes initialization after agreement and sets
 * the shared enabled flag. Until that flag is set, each reporting method returns early. onCreate
 * decides whether this statistician is usable by checking for an app key in metadata and for the
 * MobclickAgent class. Purchases, level states, item actions and generic events become
 * string-keyed maps and are sent as named events against the current activity.
 */
package com.telteza.statistics;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.AppConsent;
import com.telteza.base.AppInfo;
import com.telteza.base.BaseAppListener;
import com.telteza.base.AppInfo2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMengStatistician extends BaseAppListener implements Statistician {
    /**
     * Written by ConsentCallback after full SDK initialization and read at the top of each
     * reporting method, so nothing is sent before consent.
     */
    boolean enabled = false;

    // Zero-pads the index to at least three digits.
    private static String formatIndex(int index) {
        String strIndex;
        if (index < 10) {
            strIndex = "00" + index;
        } else if (index >= 100) {
            strIndex = String.valueOf(index);
        } else {
            strIndex = "0" + index;
        }
        return strIndex;
    }

    public UMengStatistician() {
    }

    @Override
    public void onApplicationCreate(BEApplication application) {
        BELog.d("Statistician_UMeng.onApplicationCreate");
        // The SDK is only pre-initialized here; full init waits for the listener registered on the
        // next line.
        UMConfigure.preInit(application, null, null);
        AppConsent.addAgreedListener(new ConsentCallback(this, application));
    }

    @Override
    public boolean onCreate(BEApplication application) {
        String appKey = AppInfo2.getMetaData(application, "UMENG_APPKEY");
        // An empty key means UMeng is not configured, so the class check below is skipped.
        if (appKey.isEmpty()) {
            BELog.w("Statistician_UMeng.onCreate not properly configured");
            return false;
        }
        try {
            // Loading MobclickAgent by name detects whether the analytics library is packaged; any
            // exception, not only a missing class, yields false.
            ClassLoader cl = application.getClassLoader();
            cl.loadClass("com.umeng.analytics.MobclickAgent");
        } catch (Exception e) {
            BELog.w("Statistician_UMeng.onCreate not support");
            return false;
        }
        BELog.w("Statistician_UMeng.onCreate");
        return true;
    }

    @Override
    public void onActivityCreate(BEActivity activity) {
        if (!enabled) {
            return;
        }
        // Activity creation is only logged; no SDK call is made.
        BELog.d("Statistician_UMeng.onActivityCreate");
    }

    @Override
    public void onActivityPause(BEActivity activity) {
        if (!enabled) {
            return;
        }
        BELog.d("Statistician_UMeng.onActivityPause");
        // Pause is forwarded to MobclickAgent, pairing with the onResume call in onActivityResume.
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onActivityResume(BEActivity activity) {
        if (!enabled) {
            return;
        }
        BELog.d("Statistician_UMeng.onActivityResume");
        MobclickAgent.onResume(activity);
    }

    @Override
    public boolean isRemoteConfigReady() {
        // No remote configuration is provided, so callers always see not-ready and a null value.
        return false;
    }

    @Override
    public String getRemoteConfig(String key) {
        return null;
    }

    /**
     * Registration and user-level calls are accepted and ignored.
     */
    @Override
    public void logRegistration(String method) {
    }

    @Override
    public void logUserLevel(int level) {
    }

    @Override
    public void logPurchase(int source, int index, String name, int price) {
        if (!enabled) {
            return;
        }
        BELog.d("Statistician_UMeng.logPurchase " + index + ", " + name);

        // Example: index 7 becomes "007", 42 becomes "042" and 123 stays "123".
        String strIndex = formatIndex(index);
        Map<String, Object> map = new HashMap<>();
        map.put("index", strIndex);
        map.put("name", name);
        // Price is divided by 100, so 1999 is sent as amount 19.99f.
        map.put("amount", ((float)price)/100.f);

        // The event is attached to whatever activity App currently holds.
        MobclickAgent.onEventObject(App.getInstance().getActivity(), "puchase", map);
    }

    @Override
    public void logLevel(int level, int state, Properties props) {
        if (!enabled) {
            return;
        }
        BELog.d("Statistician_UMeng.logLevel " + level + ", " + state);

        String strIndex = formatIndex(level);
        Map<String, Object> map = new HashMap<>();
        map.put("index", strIndex);
        // Both forms are sent; for example, level 5 gives index "005" and level 5.
        map.put("level", level);

        // Only states 0, 10 and 11 are reported; any other state builds the map and sends nothing.
        switch(state) {
            case 0:
                MobclickAgent.onEventObject(App.getInstance().getActivity(), "level_up_start", map);
                break;
            case 10:
                MobclickAgent.onEventObject(App.getInstance().getActivity(), "level_up_fail", map);
                break;
            case 11:
                MobclickAgent.onEventObject(App.getInstance().getActivity(), "level_up_succ", map);
                break;
            default:
                break;
        }
    }

    @Override
    public void logProperty(int action, int type, String name, int id, int count, Properties props) {
        if (!enabled) {
            return;
        }
        // The item type, not the id, fills the index field; for example, type 3 gives "003".
        String strIndex = formatIndex(type);
        Map<String, Object> map = new HashMap<>();
        map.put("index", strIndex);
        map.put("name", name);

        // Action 0 is reported as a buy and action 1 as a use; other actions are dropped.
        switch (action) {
            case 0:
                MobclickAgent.onEventObject(App.getInstance().getActivity(), "item_buy", map);
                break;
            case 1:
                MobclickAgent.onEventObject(App.getInstance().getActivity(), "item_use", map);
                break;
            default:
                break;
        }
    }

    @Override
    public void logEvent(String key, Properties props) {
        if (!enabled) {
            return;
        }

        BELog.d("Statistician_UMeng.logEvent " + key);
        Map<String, Object> map = new HashMap<>();

        // The channel goes in first, so a property also keyed "_cnl_" overwrites it when copied
        // below.
        int channel = AppInfo.getChannelIdOrDefault();
        map.put("_cnl_", String.valueOf(channel));

        if (props.size() > 0) {
            for (Map.Entry<Object, Object> entry : props.entrySet()) {
                String skey = String.valueOf(entry.getKey());
                // String.valueOf turns every key and value into a String before it goes into the
                // map.
                String sval = String.valueOf(entry.getValue());
                map.put(skey, sval);
            }
        }
        // The caller's key is used unchanged as the event name.
        MobclickAgent.onEventObject(App.getInstance().getActivity(), key, map);
    }
}
