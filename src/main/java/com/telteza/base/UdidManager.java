/*
 * Picks one identifier source and forwards ID lookups to it. init creates each class from
 * PartnerRegistry in list order and keeps the first whose sync returns true. Classes that fail to
 * instantiate or cast are logged and skipped. Until a source is chosen, or if none is, each getter
 * returns an empty string.
 */
package com.telteza.base;

import com.telteza.BELog;

public final class UdidManager {
    private static UdidSource instance;

    public static void init() {
        for (final Object entry : PartnerRegistry.getInstance().getClassList()) {
            try {
                // Each entry must be a Class with a no-argument constructor that implements
                // UdidSource.
                UdidSource udidSource = (UdidSource) ((Class<?>) entry).newInstance();
                if (udidSource.sync()) {
                    UdidManager.instance = udidSource;
                    return;
                }
            } catch (Exception e) {
                BELog.e("UDID", e);
            }
        }
    }

    public static String getMajorId() {
        if (UdidManager.instance != null) {
            return UdidManager.instance.getMajorId();
        }
        return "";
    }

    public static String getMinorId() {
        if (UdidManager.instance != null) {
            return UdidManager.instance.getMinorId();
        }
        return "";
    }

    public static String getUuid1() {
        if (UdidManager.instance != null) {
            return UdidManager.instance.getUuid1();
        }
        return "";
    }

    public static String getUuid2() {
        if (UdidManager.instance != null) {
            return UdidManager.instance.getUuid2();
        }
        return "";
    }

    public static String getUuid3() {
        if (UdidManager.instance != null) {
            return UdidManager.instance.getUuid3();
        }
        return "";
    }
}
