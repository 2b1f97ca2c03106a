// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), FirebaseRemoteConfig.
// The Remote Config server is not here. This class holds the "server" values itself: none, unless a
// test puts some in with testSetRemoteValue. fetchAndActivate makes them the active values.
// Tasks returned are real play-services-tasks Tasks. Written from the project's call sites
// (FirebaseStatistician, RemoteConfigFetchListener) only.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** Remote config client: fetched ("server") values and activated values. One instance per process. */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    // Guarded by FirebaseRemoteConfig.class.
    private static final Map<String, String> fetchable = new HashMap<>();
    private static final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Nothing to apply here; answers an already successful task. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored, so no minimum fetch interval applies, while the real client
        // throttles fetches by it.
        return Tasks.forResult(null);
    }

    /**
     * Fetches the values this stand-in holds and activates them. The task completes successfully on
     * the main looper (as a server answer would arrive later), with true when the activated values
     * changed and false when they were already active (for instance: nothing was ever set).
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean changed;
                synchronized (FirebaseRemoteConfig.class) {
                    changed = !active.equals(fetchable);
                    active.clear();
                    active.putAll(fetchable);
                }
                source.setResult(changed);
            }
        });
        return source.getTask();
    }

    /** The activated values only; empty until a fetchAndActivate has completed. */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (FirebaseRemoteConfig.class) {
            for (Map.Entry<String, String> entry : active.entrySet()) {
                all.put(entry.getKey(), new Value(entry.getValue()));
            }
        }
        return all;
    }

    /**
     * TEST ONLY (not part of the Firebase API): puts a value on the stand-in's "server". It becomes
     * visible through getAll() only after the next fetchAndActivate() completes. A null value
     * removes the key.
     */
    public static void testSetRemoteValue(String key, String value) {
        synchronized (FirebaseRemoteConfig.class) {
            if (value == null) {
                fetchable.remove(key);
            } else {
                fetchable.put(key, value);
            }
        }
    }

    /** TEST ONLY (not part of the Firebase API): forgets every server and activated value. */
    public static void testReset() {
        synchronized (FirebaseRemoteConfig.class) {
            fetchable.clear();
            active.clear();
        }
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String text;

        Value(String text) {
            this.text = text;
        }

        @Override
        public String asString() {
            return text;
        }
    }
}
