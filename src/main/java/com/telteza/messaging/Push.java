/*
 * Static front for push messaging that holds one PushProvider. initialize tries each class in the
 * partner registry's extra table in order and keeps the first whose initialize returns true. Token
 * and topic calls then go to that provider; until one is set they do nothing, and getToken returns
 * an empty string. onInitCompleted hands a platform id to native code through the GL view event
 * queue, or only logs it in standalone mode.
 */
package com.telteza.messaging;

import android.app.Activity;

import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.PartnerRegistry;

public class Push {
    private static PushProvider provider;

    public static String getToken() {
        return provider != null ? provider.getToken() : "";
    }

    public static void initialize(Activity activity) {
        for (Object[] entry : PartnerRegistry.getInstance().getExtraTable()) {
            // entry[0] holds the platform id, which is not used here; entry[1] the provider class
            try {
                PushProvider candidate = (PushProvider) ((Class) entry[1]).newInstance();
                if (candidate.initialize(activity)) {
                    provider = candidate;
                    return;
                }
            } catch (Exception e) {
                // A class that fails to instantiate or throws is logged, and the next entry is
                // tried.
                BELog.e("Push", e);
            }
        }
    }

    public static void onInitCompleted(int platform) {
        if (App.getInstance().isStandalone()) {
            BELog.d("Push.onInitCompleted platform=" + platform);
        } else {
            App.getInstance().getActivity().queueGLViewEvent(new PlatformEvent(platform));
        }
    }

    public static void subscribeTopic(String topic) {
        if (provider != null) {
            provider.subscribeTopic(topic);
        }
    }

    public static void unsubscribeTopic(String topic) {
        if (provider != null) {
            provider.unsubscribeTopic(topic);
        }
    }
}
