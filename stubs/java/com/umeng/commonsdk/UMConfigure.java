// Stand-in for UMeng's common SDK (com.umeng.umsdk:common), UMConfigure.
// The UMeng analytics server is not here, so each call is recorded as one android.util.Log.i line
// under the tag "UMeng". Written from the project's call sites (UMengStatistician, ConsentCallback)
// only.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/** UMeng start-up. */
public class UMConfigure {
    private static final String TAG = "UMeng";

    private UMConfigure() {
    }

    /**
     * Logs {@code preInit(<context class>, <appkey>, <channel>)}; a null appkey or channel is read
     * from the UMENG_APPKEY / UMENG_CHANNEL meta-data, and the value found is added to the line.
     */
    public static void preInit(Context context, String appkey, String channel) {
        StringBuilder line = new StringBuilder("preInit(")
                .append(describe(context)).append(", ").append(appkey).append(", ").append(channel).append(')');
        if (appkey == null) {
            line.append(" UMENG_APPKEY=").append(metaData(context, "UMENG_APPKEY"));
        }
        if (channel == null) {
            line.append(" UMENG_CHANNEL=").append(metaData(context, "UMENG_CHANNEL"));
        }
        Log.i(TAG, line.toString());
    }

    /** Logs {@code init(<context class>, <deviceType>, <pushSecret>)}. */
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init(" + describe(context) + ", " + deviceType + ", " + pushSecret + ")");
    }

    private static String describe(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }

    @SuppressWarnings("deprecation") // Bundle.get(String): meta-data may be a string or a number
    private static String metaData(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
