/*
 * Completes Firebase initialization once the registration token arrives: the token is stored on
 * the adapter and passed to SubscriptionManager, and only then are topic calls enabled and Push
 * notified.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.telteza.messaging.Push;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class TokenFetchListener implements OnCompleteListener {
    final FirebasePushAdapter owner;

    TokenFetchListener(FirebasePushAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        // On failure the adapter stays uninitialized with an empty token.
        if (!task.isSuccessful()) {
            BELog.w("PushAdapter_Firebase.initialize Fetching FCM registration token failed", task.getException());
            return;
        }
        owner.token = (String) task.getResult();
        BELog.d("PushAdapter_Firebase.initialize token=" + owner.token);
        SubscriptionManager.setPushToken(owner.token);
        owner.initialized = true;
        Push.onInitCompleted(1);
    }
}
