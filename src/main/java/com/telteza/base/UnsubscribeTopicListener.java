/*
 * Logs the outcome of a Firebase topic unsubscription, warning with the task's exception on
 * failure; nothing is retried or reported to the caller.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class UnsubscribeTopicListener implements OnCompleteListener {
    final FirebasePushAdapter owner;
    final String topic;

    UnsubscribeTopicListener(FirebasePushAdapter owner, String topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public final void onComplete(Task task) {
        // The topic is held only for the log text.
        if (!task.isSuccessful()) {
            BELog.w("PushAdapter_Firebase.unsubscribeTopic " + topic + " failed ", task.getException());
        } else {
            BELog.d("PushAdapter_Firebase.unsubscribeTopic " + topic);
        }
    }
}
