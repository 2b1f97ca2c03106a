package com.telteza.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.telteza.BELog;
import com.telteza.Game;
import com.unity3d.ads.UnityAds;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings where only Unity Ads is complete (two interstitial ids): AdMob lacks its app id,
 * Audience Network has no unit ids, AppLovin has its key but no unit id, Chartboost lacks its
 * signature.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {
	@BeforeClass
	public static void partialSettings() throws Exception {
		File file = File.createTempFile("ads-partial", ".properties");
		file.deleteOnExit();
		Files.write(file.toPath(), String.join("\n", "SERVICE_ID=1001", "SUB_ID=1", "CHANNEL_ID=45001",
				"gadBanUnitId=ca-app-pub-0000000000000000/1000000001", "applovin.sdk.key=applovin-example-sdk-key",
				"cbtAppId=600000000000000000000001", "cbtISId=Default", "uadAppId=5000001",
				"uadISIds=Interstitial_A,Interstitial_B", "").getBytes("UTF-8"));
		// Every provider created after this reads the partial settings from the temp file.
		System.setProperty("engine.settings", file.getPath());
		// slots taken under other settings earlier in this JVM
		Ads.providers = new AdProvider[20];
	}

	@AfterClass
	public static void exampleSettings() {
		System.setProperty("engine.settings", Game.SETTINGS);
		// Clearing the slots makes later classes rebuild their providers under the example
		// settings.
		Ads.providers = new AdProvider[20];
	}

	@Before
	public void resetUnity() {
		UnityAds.reset();
	}

	@Test
	public void slotsWithoutTheirSettingsStayEmptyAndNothingShowsUnlessReady() {
		Game.start();
		// None of these calls may throw on an unconfigured slot. Each must do nothing.
		for (int slot : new int[] {1, 3, 13, 17}) {
			for (int type = 1; type <= 4; type++) {
				assertFalse(Ads.isAvailable(slot, type) || Ads.isReady(slot, type));
			}
			Ads.initialize(slot);
			Ads.showAd(slot, 2);
			Ads.hideAd(slot, 1);
		}
		assertTrue(Ads.isAvailable(5, 2));
		// Unity's interstitial is configured but not loaded before the game's initialize
		assertFalse(Ads.isReady(5, 2));
		Ads.showAd(5, 2);
		Game.idle();
		assertEquals(null, ShadowDialog.getLatestDialog());
		// Showing an ad that is not ready sends the game no -102 event.
		assertTrue(Game.received(-102).isEmpty());

		Ads.initialize(5);
		Game.idle();
		assertTrue(Ads.isReady(5, 2));
	}

	@Test
	public void aFailedLoadTriesTheNextIdAfter1sThenBacksOff15_60_300s() {
		// With no fill every load fails, which drives the retry schedule.
		UnityAds.setTestNoFill(true);
		Game.start();
		// Debug level is needed for the nextUnitId lines that tried() reads. The finally restores
		// INFO for other tests.
		BELog.setLevel(Log.DEBUG);
		try {
			Ads.initialize(5);
			Game.idle();
			List<String> tried = tried();
			assertEquals(1, tried.size());
			// Each round tries both ids 1 s apart. Rounds are spaced 15, 15, 60, 60 and then 300
			// s.
			int[] waits = {1, 15, 1, 15, 1, 60, 1, 60, 1, 300};
			for (int wait : waits) {
				// 100 ms before a retry is due nothing new is tried. At the due time exactly one
				// id is tried.
				AdsTest.idleFor(wait * 1000 - 100);
				assertEquals(tried, tried());
				AdsTest.idleFor(100);
				// Ids alternate, with A at every even count.
				tried.add(tried.size() % 2 == 0 ? "Interstitial_A" : "Interstitial_B");
				assertEquals(tried, tried());
			}
		} finally {
			BELog.setLevel(Log.INFO);
		}
	}

	/** The interstitial ids the unit asked Unity for, in order. */
	private static List<String> tried() {
		List<String> ids = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BELog")) {
			if (item.msg.startsWith("_AD_5-2.nextUnitId ")) {
				ids.add(item.msg.substring("_AD_5-2.nextUnitId ".length()));
			}
		}
		return ids;
	}
}
