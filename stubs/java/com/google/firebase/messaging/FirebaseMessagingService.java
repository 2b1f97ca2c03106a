// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the service base
// class the app's MessagingService extends. No FCM server is here, so no message or token event is
// ever delivered to it. Written from the project's call sites (MessagingService) only.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base class for the app's messaging service; it is never bound. */
public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new registration token; does nothing unless a subclass overrides it. */
    public void onNewToken(String token) {
    }
}
