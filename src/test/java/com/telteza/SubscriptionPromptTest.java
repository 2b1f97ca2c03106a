/*
 * Tests the prompt that a started game shows when the subscription service reports an extra state
 * for a lapsed subscription. A local HttpServer answers each posted subscription with the extra
 * state held in extraStates for its purchase token. lapsedOnHold starts the game with an owned
 * subscription, lets it lapse, then sets state 5. promptAfterSetup waits for the service call and
 * returns the showing dialog, and click presses a button and checks that the dialog closed.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.sun.net.httpserver.HttpServer;
import com.telteza.base.DataStorage;
import com.telteza.base.Purchase;
import com.telteza.base.ResourceIds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account-hold prompt against a local stand-in of the subscription service: it answers each
 * asked subscription with the extra state it holds for that purchase token (0 when it holds none).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPromptTest {
	static HttpServer service;
	/**
	 * Keyed by purchase token, and concurrent because the server's handler reads it on the
	 * server's thread while tests write it.
	 */
	static final Map<String, Integer> extraStates = new ConcurrentHashMap<>();

	@BeforeClass
	public static void localService() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the settings
		// URL.
		service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		service.createContext("/GPPurchaseService", exchange -> {
			byte[] out;
			try {
				JSONObject asked = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				JSONArray answer = new JSONArray();
				for (int i = 0; i < asked.getJSONArray("subscriptions").length(); i++) {
					JSONObject s = asked.getJSONArray("subscriptions").getJSONObject(i);
					answer.put(new JSONObject().put("subscriptionId", s.getString("subscriptionId"))
							.put("extraState", extraStates.getOrDefault(s.getString("purchaseToken"), 0)));
				}
				out = new JSONObject().put("subscriptions", answer).toString().getBytes(StandardCharsets.UTF_8);
			} catch (Exception e) {
				// A request body that is not the expected JSON gets an empty answer.
				out = new byte[0];
			}
			// A length of -1 tells HttpServer that no body follows, which the empty answer needs.
			exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		service.start();
		System.setProperty("engine.settings", Game.settingsWith("subsServiceUrl",
				"http://127.0.0.1:" + service.getAddress().getPort() + "/GPPurchaseService"));
	}

	@AfterClass
	public static void stopService() {
		service.stop(0);
		System.setProperty("engine.settings", Game.SETTINGS);
	}

	@Before
	public void reset() {
		BillingClient.testReset();
		// Cleared for each test so states from one test never reach the next.
		extraStates.clear();
	}

	/** Starts with an active subscription that then lapses into account hold at the service. */
	static void lapsedOnHold(String code) {
		String token = BillingClient.testAddOwnedPurchase("com.telteza_" + code, BillingClient.ProductType.SUBS,
				PurchaseTest.PURCHASED, true).getPurchaseToken();
		Game.start();
		BillingClient.testReset();
		// With the store emptied, this check turns the stored state to 0, as PurchaseTest shows,
		// before the service is given the extra state.
		Purchase.checkSubscription(false);
		Game.idle();
		extraStates.put(token, 5);
	}

	/** 5 s after billing setup: waits for the service's answer and returns the prompt, if any. */
	static Dialog promptAfterSetup() throws InterruptedException {
		// Advances the main looper's clock by 5 s, the delay after setup, without waiting in real
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Joins each SubscriptionRequestThread for up to 10 s so the service's answer is in
			// before Game.idle.
			if (thread.getClass().getSimpleName().equals("SubscriptionRequestThread")) {
				thread.join(10000);
			}
		}
		Game.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns null when no dialog was ever shown or the latest one is already closed.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static void click(Dialog dialog, String button) {
		((Button) dialog.findViewById(ResourceIds.getId(button))).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void confirmOpensThePlaySubscriptionsPage() throws Exception {
		lapsedOnHold("vip");
		Activity activity = com.telteza.base.App.getInstance().getActivity();
		click(promptAfterSetup(), "button_confirm");
		assertEquals("https://play.google.com/store/account/subscriptions?sku=com.telteza_vip&package=com.telteza",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void cancelClosesItForNowCancel2MarksItHandled() throws Exception {
		lapsedOnHold("gold");
		click(promptAfterSetup(), "button_cancel");
		// Cancel only closes the prompt for now, so a fresh start shows it again.
		Game.start();
		click(promptAfterSetup(), "button_cancel2");
		JSONArray stored = new JSONObject(DataStorage.getString("GP_SUBSCRIPTIONS", "")).getJSONArray("subscriptions");
		for (int i = 0; i < stored.length(); i++) {
			JSONObject subscription = stored.getJSONObject(i);
			// After cancel2 the gold subscription must not remain stored with processStatus 0.
			assertFalse(subscription.getString("subscriptionId").equals("com.telteza_gold") && subscription.getInt("processStatus") == 0);
		}
		Game.start();
		// A third start shows no prompt.
		assertNull(promptAfterSetup());
	}
}
