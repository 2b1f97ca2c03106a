// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.TreeSet;

/**
 * App events logger. Nothing is sent: each event writes one Log.i line under tag
 * "FacebookAppEvents": "&lt;event name&gt; {key=value, ...}" (keys sorted).
 */
public class AppEventsLogger {
    static final String TAG = "FacebookAppEvents";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i(TAG, eventName + " " + format(parameters));
    }

    /** Logged as event "fb_mobile_purchase" with _valueToSum and fb_currency. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Bundle parameters = new Bundle();
        parameters.putString("_valueToSum", purchaseAmount == null ? null : purchaseAmount.toPlainString());
        parameters.putString("fb_currency", currency == null ? null : currency.getCurrencyCode());
        logEvent("fb_mobile_purchase", parameters);
    }

    @SuppressWarnings("deprecation")
    private static String format(Bundle parameters) {
        StringBuilder out = new StringBuilder("{");
        if (parameters != null) {
            for (String key : new TreeSet<>(parameters.keySet())) {
                if (out.length() > 1) {
                    out.append(", ");
                }
                out.append(key).append('=').append(parameters.get(key));
            }
        }
        return out.append('}').toString();
    }
}
