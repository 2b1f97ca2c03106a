/*
 * Checks the Statistics facade and the SDKs behind it through their ShadowLog lines. Game events
 * must reach Firebase Analytics, UMeng, Facebook app events, AppsFlyer and Tenjin, each with its
 * own field names. UMeng must hold back until consent, remote config must give defaults before
 * start, and the attribution SDKs must follow the activity lifecycle.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Log;
import android.widget.Button;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telteza.base.AppConsent;
import com.telteza.base.DataStorage;
import com.telteza.base.ResourceIds;
import com.telteza.statistics.Statistics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Statistics, remote config and the attribution SDKs' sessions, as the game and Android call them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	@After
	public void restoreLogLevel() {
		// One test raises BELog to DEBUG, and this puts it back to INFO after each test so later
		// tests log at the usual level.
		BELog.setLevel(Log.INFO);
	}

	/** Consent stored as the game keeps it (DataStorage app_consent) before the activity starts. */
	private static void storeConsent(int state) {
		// Stores one below the given state, so storeConsent(3) writes 2 and storeConsent(2) writes
		// 1.
		DataStorage.setInt("app_consent", state - 1);
		// Reloaded here so the value written just above is in force when Game.start runs.
		AppConsent.loadConsentState();
	}

	private static List<String> logged(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	private static void assertLogged(String tag, String line) {
		assertTrue(tag + " lacks " + line + " in " + logged(tag), logged(tag).contains(line));
	}

	@Test
	public void eventsReachEveryStatistician() {
		storeConsent(3);
		Game.start();
		// DEBUG is needed for the AppsFlyer and Tenjin lines that the loop at the end reads from
		// BELog.
		BELog.setLevel(Log.DEBUG);
		for (int type = 1; type <= 5; type++) {
			assertTrue("statistician " + type, Statistics.exists(type));
		}
		Statistics.logEvent("stage_clear", "mode=hard");
		Statistics.logLevel(5, 11, "");
		Statistics.logProperty(0, 7, "gem", 1, 2, "");
		Statistics.logPurchase(1, 7, "pack", 600);
		Statistics.logRegistration("mail");
		Statistics.logUserLevel(9);

		String game = "com.telteza.GameActivity";
		assertLogged("FirebaseAnalytics", "logEvent(stage_clear, {mode=hard})");
		// Indexes are padded to three digits, so level 5 becomes 005 and goods 7 becomes 007.
		assertLogged("FirebaseAnalytics", "logEvent(level_up_succ, {index=005, level=5, level_id=5})");
		assertLogged("FirebaseAnalytics", "logEvent(item_buy, {index=007, name=gem})");
		// The price 600 passed to logPurchase is logged as 6.0, one hundredth of it.
		assertLogged("FirebaseAnalytics", "logEvent(purchase, {currency=CNY, index=007, name=pack, price=6.0})");
		assertLogged("FirebaseAnalytics", "setUserProperty(level, 9)");
		// On UMeng only the custom event carries _cnl_=45001, and the level and item events do
		// not.
		assertLogged("UMeng", "onEventObject(" + game + ", stage_clear, {_cnl_=45001, mode=hard})");
		assertLogged("UMeng", "onEventObject(" + game + ", level_up_succ, {index=005, level=5})");
		assertLogged("UMeng", "onEventObject(" + game + ", item_buy, {index=007, name=gem})");
		assertLogged("UMeng", "onEventObject(" + game + ", puchase, {amount=6.0, index=007, name=pack})");
		// Facebook receives exactly these three events in this order, and the custom event, item
		// buy and user level send it nothing.
		assertEquals(List.of("fb_mobile_level_achieved {fb_level=5}", "fb_mobile_purchase {_valueToSum=6.0, fb_currency=CNY}",
				"fb_mobile_complete_registration {fb_registration_method=mail}"), logged("FacebookAppEvents"));
		for (String name : new String[] {"AppsFlyer", "Tenjin"}) {
			assertLogged("BELog", "Statistician_" + name + ".logEvent stage_clear {mode=hard}");
			assertLogged("BELog", "Statistician_" + name + ".logLevel 5 11");
			assertLogged("BELog", "Statistician_" + name + ".logPurchase 7, pack");
		}
	}

	@Test
	public void umengWaitsForConsent() {
		storeConsent(2);
		Game.start();
		Dialog consent = ShadowDialog.getLatestDialog();
		assertTrue(consent.isShowing());
		Statistics.logEvent("before", "");
		// Before agreement UMeng is only pre-initialised, and the loop below requires that no init
		// or event line, including the "before" event, has been logged yet.
		assertLogged("UMeng", "preInit(com.telteza.BEApplication, null, null) UMENG_APPKEY=5f0000000000000000000001 UMENG_CHANNEL=null");
		for (String line : logged("UMeng")) {
			assertFalse(line, line.startsWith("init(") || line.startsWith("onEventObject("));
		}

		((Button) consent.findViewById(ResourceIds.getId("btn_agree"))).performClick();
		Statistics.logEvent("after", "");
		assertLogged("UMeng", "init(com.telteza.BEApplication, 1, null)");
		assertLogged("UMeng", "setPageCollectionMode(MANUAL)");
		assertLogged("UMeng", "onEventObject(com.telteza.GameActivity, after, {_cnl_=45001})");
	}

	@Test
	public void remoteConfigAnswersDefaultsUntilTheFetchCompletes() {
		FirebaseRemoteConfig.testReset();
		FirebaseRemoteConfig.testSetRemoteValue("coins", "50");
		// Before Game.start the config is not ready for type 1, and the caller's default 10 comes
		// back even though a remote value is set.
		assertFalse(Statistics.isRemoteConfigReady(1));
		assertEquals("10", Statistics.getRemoteConfig("coins", "10"));

		Game.start();
		assertTrue(Statistics.isRemoteConfigReady(1));
		assertFalse(Statistics.isRemoteConfigReady(4));
		assertEquals("50", Statistics.getRemoteConfig("coins", "10"));
		assertEquals("on", Statistics.getRemoteConfig("missing", "on"));
		// Reset again so the remote coins value does not reach later tests.
		FirebaseRemoteConfig.testReset();
	}

	@Test
	public void attributionAndSessionsFollowTheActivity() {
		storeConsent(3);
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		Game.idle();
		assertEquals(List.of("init(exampleAppsFlyerKey, null, com.telteza.BEApplication)", "start(com.telteza.BEApplication)"),
				logged("AppsFlyer"));
		// Only the first two Tenjin lines are compared, so any later lines from setup do not
		// matter.
		assertEquals(List.of("setAppStore(googleplay)", "connect() apiKey=EXAMPLETENJINKEY"), logged("Tenjin").subList(0, 2));
		assertLogged("UMeng", "init(com.telteza.BEApplication, 1, null)");

		ShadowLog.clear();
		game.pause().resume();
		// ShadowLog was cleared, so these lines come from the pause and resume alone, and Tenjin
		// connects again.
		assertLogged("Tenjin", "connect() apiKey=EXAMPLETENJINKEY");
		assertLogged("UMeng", "onPause(com.telteza.GameActivity)");
		assertLogged("UMeng", "onResume(com.telteza.GameActivity)");
	}
}
