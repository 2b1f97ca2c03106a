/*
 * A query about a list of subscriptions: requestData serializes the body, and process applies the
 * service's answer on the request thread. For each returned entry with a known ID, process counts
 * one more send and stores the extra state. It then saves and lets SubscriptionManager decide
 * whether to show the dialog.
 */
package com.telteza.base;

import com.telteza.BELog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;

final class SubscriptionQuery implements SubscriptionRequest
{
    final List<Subscription> subscriptions;
    
    SubscriptionQuery(final List<Subscription> subscriptions) {
        super();
        this.subscriptions = subscriptions;
    }
    
    @Override
    public final void process(final String s) {
        try {
            // An empty response changes nothing, so the counters stay as they are for the next
            // sync.
            if (s.length() == 0) {
                return;
            }
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("subscriptions");
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Unknown IDs are skipped. An entry without extraState counts as 0, which is a
                // change if the stored value differs.
                final Subscription subscription = SubscriptionManager.getSubscription(jsonObject.optString("subscriptionId"));
                if (subscription != null) {
                    // Raising sendTimes above 0 takes the entry out of the never-sent group that
                    // syncAndCheckExtraState selects.
                    ++subscription.sendTimes;
                    subscription.setExtraState(jsonObject.optInt("extraState"));
                }
            }
            SubscriptionManager.saveState();
            SubscriptionManager.checkExtraDialog();
        }
        catch (Exception ex) {
            BELog.e("", ex);
        }
    }
    
    @Override
    public final String requestData() {
        try {
            final JSONStringer jsonStringer = (JSONStringer)new JSONStringer().object();
            // The body holds cmd, packageName, pushToken and one ID/token pair per entry. On error
            // an empty string is returned instead.
            jsonStringer.key("cmd").value("query");
            jsonStringer.key("packageName").value(SubscriptionManager.packageName);
            jsonStringer.key("pushToken").value(SubscriptionManager.pushToken);
            final JSONArray jsonArray = new JSONArray();
            for (final Subscription subscription : this.subscriptions) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("subscriptionId", subscription.subscriptionId);
                jsonObject.put("purchaseToken", subscription.purchaseToken);
                jsonArray.put((Object)jsonObject);
            }
            jsonStringer.key("subscriptions").value((Object)jsonArray);
            jsonStringer.endObject();
            return ((JSONStringer)jsonStringer).toString();
        }
        catch (Exception ex) {
            BELog.e("", ex);
            return "";
        }
    }
}
