/*
 * Firebase messaging service that only logs each refreshed token; the token is not stored or
 * forwarded here.
 */
package com.telteza.extension.google;

import com.telteza.BELog;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        BELog.d("MessagingService Refreshed token: " + token);
    }
}
