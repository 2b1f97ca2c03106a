/*
 * Static registry that sends analytics calls to every registered Statistician, keyed by an integer
 * type. initialize creates each class in the partner registry's stats table, keeps those whose
 * onCreate returns true, and registers the lifecycle-aware ones; addStatistician can add more
 * later. Each log call goes to every statistician in turn, catching and logging a failure so the
 * rest still receive the call. Remote config reads return the first non-empty value found.
 */
package com.telteza.statistics;

import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.AppLifecycleListener;
import com.telteza.base.LifecycleDispatcher;
import com.telteza.base.PartnerRegistry;
import com.telteza.base.PropertiesParser;

import java.util.HashMap;
import java.util.Map;

public class Statistics {
    /**
     * A HashMap has no fixed iteration order, so the order statisticians are called in, and which
     * one wins in getRemoteConfig, need not follow the registry order.
     */
    private static Map<Integer, Statistician> statisticians = new HashMap<>();

    public static void addStatistician(int type, Statistician stats) {
        // An existing entry of the same type is replaced.
        statisticians.put(type, stats);
    }

    public static boolean exists(int type) {
        return statisticians.containsKey(type);
    }

    public static String getRemoteConfig(String name, String default_value) {
        for (Statistician stats : statisticians.values()) {
            try {
                String value = stats.getRemoteConfig(name);
                if (value != null) {
                    // Null and empty values are both skipped; if every statistician gives one, or
                    // none is registered, default_value is returned.
                    if (!value.isEmpty()) {
                        return value;
                    }
                }
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
        return default_value;
    }

    public static void initialize(BEApplication app) {
        for (Object[] table : PartnerRegistry.getInstance().getStatsTable()) {
            try {
                Statistician stats = (Statistician) ((Class) table[1]).newInstance();
                if (stats.onCreate(app)) {
                    // A later row with the same type replaces an earlier kept one, unlike Sns,
                    // which keeps the first; the replaced one then misses lifecycle registration
                    // below.
                    statisticians.put((Integer) table[0], stats);
                }
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
        // Runs over the map as it stands after initialize, so statisticians added later through
        // addStatistician are not registered for lifecycle callbacks.
        for (Statistician stats : statisticians.values()) {
            if (stats instanceof AppLifecycleListener) {
                LifecycleDispatcher.addListener((AppLifecycleListener) stats);
            }
        }
    }

    public static boolean isRemoteConfigReady(int type) {
        Statistician stats = statisticians.get(type);
        if (stats != null) {
            return stats.isRemoteConfigReady();
        }
        return false;
    }

    public static void logEvent(String event, String json) {
        for (Statistician stats : statisticians.values()) {
            try {
                // The JSON is parsed again for each statistician, so each one gets its own
                // Properties.
                stats.logEvent(event, PropertiesParser.parseProperties(json));
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
    }

    public static void logLevel(int level, int state, String json) {
        for (Statistician stats : statisticians.values()) {
            try {
                stats.logLevel(level, state, PropertiesParser.parseProperties(json));
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
    }

    public static void logProperty(int action, int type, String name, int id, int count, String json) {
        for (Statistician stats : statisticians.values()) {
            try {
                stats.logProperty(action, type, name, id, count, PropertiesParser.parseProperties(json));
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
    }

    public static void logPurchase(int source, int index, String name, int price) {
        for (Statistician stats : statisticians.values()) {
            try {
                stats.logPurchase(source, index, name, price);
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
    }

    public static void logRegistration(String method) {
        for (Statistician stats : statisticians.values()) {
            try {
                stats.logRegistration(method);
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
    }

    public static void logUserLevel(int level) {
        for (Statistician stats : statisticians.values()) {
            try {
                stats.logUserLevel(level);
            } catch (Exception e) {
                BELog.e("Statistics", e);
            }
        }
    }
}
