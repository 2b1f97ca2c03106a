// Stand-in for UMeng analytics (MobclickAgent, shipped in com.umeng.umsdk:common 9.x).
// The UMeng analytics server is not here, so each call is recorded as one android.util.Log.i line
// under the tag "UMeng". Written from the project's call sites (UMengStatistician, ConsentCallback)
// only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** UMeng event and page recording. */
public class MobclickAgent {
    private static final String TAG = "UMeng";

    private MobclickAgent() {
    }

    /** Logs {@code setPageCollectionMode(<mode>)}. */
    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "setPageCollectionMode(" + mode + ")");
    }

    /** Logs {@code onResume(<context class>)}. */
    public static void onResume(Context context) {
        Log.i(TAG, "onResume(" + describe(context) + ")");
    }

    /** Logs {@code onPause(<context class>)}. */
    public static void onPause(Context context) {
        Log.i(TAG, "onPause(" + describe(context) + ")");
    }

    /** Logs {@code onEventObject(<context class>, <eventId>, {key=value, ...})}, keys sorted. */
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        String line = "onEventObject(" + describe(context) + ", " + eventId + ", " + describeValue(map) + ")";
        Log.i(TAG, line.replace("\r", "\\r").replace("\n", "\\n"));
    }

    /** How pages are collected. */
    public enum PageMode {
        MANUAL
    }

    private static String describe(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }

    private static String describeValue(Object value) {
        if (value instanceof Map) {
            List<Map.Entry<?, ?>> entries = new ArrayList<>(((Map<?, ?>) value).entrySet());
            entries.sort(Comparator.comparing(e -> String.valueOf(e.getKey())));
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : entries) {
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                sb.append(entry.getKey()).append('=').append(describeValue(entry.getValue()));
            }
            return sb.append('}').toString();
        }
        return String.valueOf(value);
    }
}
