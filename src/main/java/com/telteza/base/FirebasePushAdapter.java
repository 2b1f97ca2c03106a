/*
 * Push provider backed by Firebase Cloud Messaging. initialize starts an asynchronous token fetch
 * whose listener stores the token and sets initialized; until then getToken returns an empty
 * string and topic changes are silently skipped.
 */
package com.telteza.base;

import android.app.Activity;

import com.telteza.BELog;
import com.telteza.messaging.PushProvider;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebasePushAdapter implements PushProvider {
    boolean initialized = false;
    String token = "";

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean initialize(Activity activity) {
        try {
            // Throws ClassNotFoundException when Firebase is not on the classpath, which the catch
            // turns into a false return.
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new TokenFetchListener(this));
            // True means only that the fetch was started; the token arrives later through
            // TokenFetchListener.
            return true;
        } catch (Exception e) {
            BELog.e("", e);
            return false;
        }
    }

    @Override
    public void subscribeTopic(String topic) {
        if (!initialized) {
            return;
        }
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new SubscribeTopicListener(this, topic));
    }

    @Override
    public void unsubscribeTopic(String topic) {
        if (!initialized) {
            return;
        }
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(new UnsubscribeTopicListener(this, topic));
    }
}
