// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), FirebaseMessaging.
// The FCM server is not here: the registration token is made once on this device (a random UUID)
// and kept in the app's SharedPreferences; topic calls succeed and are logged under the tag
// "FirebaseMessaging". Tasks returned are real play-services-tasks Tasks. Written from the
// project's call sites (FirebasePushAdapter and its listeners) only.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

/** Push registration: a kept device token and topic subscriptions. One instance per process. */
public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    /** SharedPreferences file and key that keep this device's token. */
    private static final String PREFS = "firebase_messaging_standin";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Answers this device's token: made on the first call and kept, the same on every later call and
     * process. Fails (IOException) only when no application context can be found to keep it in.
     */
    public Task<String> getToken() {
        Context context = applicationContext();
        if (context == null) {
            return Tasks.forException(new IOException("no application context to keep the token in"));
        }
        synchronized (FirebaseMessaging.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
            return Tasks.forResult(token);
        }
    }

    /** Succeeds for any non-empty topic name (logged); an empty or null name fails the task. */
    public Task<Void> subscribeToTopic(String topic) {
        Log.i(TAG, "subscribeToTopic(" + topic + ")");
        // Only an empty or null name fails here, while the real SDK also rejects names with
        // characters or a length outside its allowed pattern.
        if (topic == null || topic.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("empty topic name"));
        }
        return Tasks.forResult(null);
    }

    /** Succeeds for any non-empty topic name (logged); an empty or null name fails the task. */
    public Task<Void> unsubscribeFromTopic(String topic) {
        Log.i(TAG, "unsubscribeFromTopic(" + topic + ")");
        if (topic == null || topic.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("empty topic name"));
        }
        return Tasks.forResult(null);
    }

    // getInstance() takes no Context (the real SDK is handed one when the app starts), so the stand-in
    // asks the framework for the current Application by reflection on android.app.ActivityThread
    // (a hidden but long-standing method; Robolectric sets it up as well). Null when unavailable.
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
