/*
 * Push backend contract; initialize returns true when Push should keep this provider.
 */
package com.telteza.messaging;

import android.app.Activity;

public interface PushProvider {
    String getToken();

    boolean initialize(Activity activity);

    void subscribeTopic(String topic);

    void unsubscribeTopic(String topic);
}
