/*
 * Tracks Play subscriptions in a static map keyed by subscription ID and saves them as JSON under
 * "GP_SUBSCRIPTIONS". init loads the map, and onResume marks the entries that Play still reports.
 * syncAndCheckExtraState sends the entries that need a check to a remote service on a background
 * thread. The answer comes back through SubscriptionQuery, which updates sendTimes and extraState,
 * saves, and may show a dialog. Every change is written back by save, and a new push token makes
 * every entry be sent again.
 */
package com.telteza.base;

import com.telteza.BELog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class SubscriptionManager {
	/**
	 * Set by init. It is sent with each query and used in the subscription page link.
	 */
	static String packageName = "";
	static String pushToken = "";
	/**
	 * Read and changed both from callers' threads and from the request thread through
	 * SubscriptionQuery.process.
	 */
	private static Map<String, Subscription> subscriptions;

	static {
		subscriptions = new HashMap<>();
	}

	public static void init() {
		packageName = App.getAppPackageName();
		SubscriptionManager.load();
	}

	private static void sendRequest(final SubscriptionQuery query) {
		new SubscriptionRequestThread(query).start();
	}

	public static void setPushToken(final String pushToken) {
		// The same token leaves everything unchanged and unsaved. A new token zeroes every
		// sendTimes, so the next sync resends all entries with it.
		if (SubscriptionManager.pushToken.equals(pushToken)) {
			return;
		}
		SubscriptionManager.pushToken = pushToken;
		final Iterator<Subscription> iterator = SubscriptionManager.subscriptions.values().iterator();
		while (iterator.hasNext()) {
			iterator.next().sendTimes = 0;
		}
		save();
	}

	public static void onPause() {
	}

	static Subscription getSubscription(final String key) {
		return (Subscription) SubscriptionManager.subscriptions.get(key);
	}

	/**
	 * Makes the stored subscriptions follow Play's answer: the PURCHASED ones are active (state 1),
	 * every other stored one is not (state 0); a new purchase token is sent again.
	 */
	public static void onResume(final List<com.android.billingclient.api.Purchase> purchases) {
		// Every known entry starts inactive, and only products in the purchase list become active
		// again.
		for (final Subscription subscription : SubscriptionManager.subscriptions.values()) {
			subscription.state = 0;
		}
		for (final com.android.billingclient.api.Purchase purchase : purchases) {
			for (final String product : purchase.getProducts()) {
				Subscription subscription = SubscriptionManager.subscriptions.get(product);
				if (subscription == null) {
					// A product seen for the first time gets an entry, so it can be synced.
					subscription = new Subscription((byte) 0);
					subscription.subscriptionId = product;
					SubscriptionManager.subscriptions.put(product, subscription);
				}
				// A changed token resets sendTimes, so the new token goes out on the next sync.
				if (!purchase.getPurchaseToken().equals(subscription.purchaseToken)) {
					subscription.purchaseToken = purchase.getPurchaseToken();
					subscription.sendTimes = 0;
				}
				subscription.state = 1;
			}
		}
		save();
	}

	public static void syncAndCheckExtraState() {
		final List<Subscription> list = new ArrayList<>();
		for (final Subscription subscription : SubscriptionManager.subscriptions.values()) {
			// Selects entries never sent, or inactive with an extra state other than 13. For
			// example, an inactive entry with extraState 5 is sent on every sync, however often it
			// was sent before.
			if (subscription.sendTimes == 0 || (subscription.state == 0 && subscription.extraState != 13)) {
				list.add(subscription);
			}
		}
		BELog.d(new StringBuilder().append("SubscriptionManager.syncAndCheckExtraState sync=").append(list.size() > 0).toString());
		// If nothing is selected, no request thread starts.
		if (list.size() == 0) {
			return;
		}
		sendRequest(new SubscriptionQuery(list));
	}

	static void saveState() {
		save();
	}

	static void checkExtraDialog() {
		showDialogIfNeeded();
	}

	private static void load() {
		try {
			final String string = DataStorage.getString("GP_SUBSCRIPTIONS", "");
			BELog.d(new StringBuilder().append("SubscriptionManager.load json=").append(string).toString());
			// With no saved data the map stays empty and the push token is unchanged.
			if (string.length() == 0) {
				return;
			}
			final JSONObject jsonObject = new JSONObject(string);
			SubscriptionManager.pushToken = jsonObject.optString("pushToken");
			// A missing "subscriptions" array throws and is only logged; entries read before a
			// failing one stay in the map.
			final JSONArray jsonArray = jsonObject.getJSONArray("subscriptions");
			for (int length = jsonArray.length(), i = 0; i < length; ++i) {
				final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				final Subscription subscription = new Subscription((byte) 0);
				subscription.subscriptionId = jsonObject2.optString("subscriptionId");
				subscription.purchaseToken = jsonObject2.optString("purchaseToken");
				subscription.sendTimes = jsonObject2.optInt("sendTimes", 0);
				subscription.state = jsonObject2.optInt("state", 0);
				subscription.extraState = jsonObject2.optInt("extraState", 0);
				subscription.processStatus = jsonObject2.optInt("processStatus", 0);
				// A repeated ID keeps the last entry.
				SubscriptionManager.subscriptions.put(subscription.subscriptionId, subscription);
			}
		} catch (Exception exception) {
			BELog.e("", exception);
		}
	}

	private static void save() {
		try {
			// Writes the same fields that load reads, so a save followed by a load restores the
			// map.
			final JSONStringer jsonStringer = (JSONStringer) new JSONStringer().object();
			jsonStringer.key("pushToken").value(SubscriptionManager.pushToken);
			final JSONArray jsonArray = new JSONArray();
			for (final Subscription subscription : SubscriptionManager.subscriptions.values()) {
				final JSONObject jsonObject = new JSONObject();
				jsonObject.put("subscriptionId", subscription.subscriptionId);
				jsonObject.put("purchaseToken", subscription.purchaseToken);
				jsonObject.put("sendTimes", subscription.sendTimes);
				jsonObject.put("state", subscription.state);
				jsonObject.put("extraState", subscription.extraState);
				jsonObject.put("processStatus", subscription.processStatus);
				jsonArray.put((Object)jsonObject);
			}
			jsonStringer.key("subscriptions").value((Object)jsonArray);
			jsonStringer.endObject();
			final String string = ((JSONStringer) jsonStringer).toString();
			DataStorage.setString("GP_SUBSCRIPTIONS", string);
			BELog.d(new StringBuilder().append("SubscriptionManager.save json=").append(string).toString());
		} catch (Exception exception) {
			BELog.e("", exception);
		}
	}

	private static void showDialogIfNeeded() {
		// Looks in HashMap order for the first inactive, unprocessed entry whose extra state is 5
		// or 6.
		final Iterator<Subscription> iterator = SubscriptionManager.subscriptions.values().iterator();
		Subscription subscription;
		do {
			if (!iterator.hasNext()) {
				subscription = null;
				break;
			}
			subscription = iterator.next();
		} while (subscription.state != 0 || subscription.processStatus != 0 || (subscription.extraState != 5 && subscription.extraState != 6));
		// an unprocessed entry with extra state 6 ends the search without a dialog
		if (subscription != null && subscription.extraState == 6) {
			subscription = null;
		}
		if (subscription == null) {
			return;
		}
		// The dialog is built on the UI thread of the current activity.
		App.getInstance().getActivity().runOnUiThread(new SubscriptionDialog(subscription));
	}
}
