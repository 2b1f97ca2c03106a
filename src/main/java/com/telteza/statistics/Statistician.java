/*
 * Contract for an analytics backend that Statistics sends calls to. onCreate returns whether the
 * backend is usable; getRemoteConfig returns null when it has no value, which lets Statistics try
 * the next backend.
 */
package com.telteza.statistics;

import com.telteza.BEApplication;

import java.util.Properties;

public interface Statistician {
    String getRemoteConfig(String name);

    boolean isRemoteConfigReady();

    void logEvent(String event, Properties props);

    void logLevel(int level, int state, Properties props);

    void logProperty(int action, int type, String name, int id, int count, Properties props);

    void logPurchase(int source, int index, String name, int price);

    void logRegistration(String method);

    void logUserLevel(int level);

    boolean onCreate(BEApplication application);
}
