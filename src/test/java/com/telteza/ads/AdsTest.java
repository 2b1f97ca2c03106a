/*
 * Runs each network of the example settings through Ads, slot by slot (1, 3, 5, 13, 17), and reads
 * back the -102 lines the game receives. Each test resets the networks' test state, starts the
 * game and initializes a slot, after which interstitial and rewarded report 20. playsThrough then
 * shows and closes each format, checking the events and the reload delays by advancing the main
 * looper's clock by hand. Further tests cover AdMob and AppLovin app-open ads, banner placement
 * and hiding, the settings readers and setNativeViewFrame's sizing.
 */
package com.telteza.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.telteza.Game;
import com.telteza.base.App;
import com.telteza.base.Device;
import com.telteza.base.ViewSize;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The five networks of the example settings, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Captures type (arg0), event (arg1) and slot (arg3), with arg2 required empty and a space
	 * required after the slot. "-102 arg0=2 arg1=20 arg2= arg3=5 ..." yields 2, 20 and 5.
	 */
	private static final Pattern AD_EVENT = Pattern.compile("-102 arg0=(\\d+) arg1=(\\d+) arg2= arg3=(\\d+) ");

	@Before
	public void resetNetworks() {
		// Every network's test state is reset before each test so that fills, no-fill switches and
		// shown ads don't carry over.
		MobileAds.reset();
		AudienceNetworkAds.reset();
		UnityAds.reset();
		AppLovinSdk.reset();
		Chartboost.reset();
	}

	/** "type:event" of each -102 line the game received for the slot. */
	static List<String> events(int slot) {
		List<String> out = new ArrayList<>();
		for (String line : Game.received(-102)) {
			Matcher m = AD_EVENT.matcher(line);
			// find rather than matches lets the pattern sit anywhere in the line. Lines for other
			// slots are skipped.
			if (m.find() && Integer.parseInt(m.group(3)) == slot) {
				out.add(m.group(1) + ":" + m.group(2));
			}
		}
		return out;
	}

	static void idleFor(long millis) {
		// Advances the main looper's clock and runs delayed tasks that fall due within millis.
		// This is how the tests reach the one-second reloads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static FrameLayout banner(int slot) {
		// Reaches into the slot's provider for the banner frame. The casts fail if the provider is
		// not an AdapterBase or its banner slot is not a BannerAdBase.
		return ((BannerAdBase) ((AdapterBase) Ads.providers[slot]).bannerSlot).frameLayout;
	}

	/** Initializes the slot: every unit loads; interstitial and rewarded report 20. */
	private static List<String> initialize(int slot) {
		Ads.initialize(slot);
		Game.idle();
		assertTrue(Ads.isAvailable(slot, 2) && Ads.isReady(slot, 2) && Ads.isReady(slot, 3));
		// The list is returned mutable so playsThrough can append the events that follow.
		List<String> expected = new ArrayList<>(Arrays.asList("2:20", "3:20"));
		assertEquals(expected, events(slot));
		return expected;
	}

	/** Shows the banner (where there is one), then shows and closes the interstitial and the rewarded ad. */
	private static void playsThrough(int slot, List<String> expected, BooleanSupplier close, String interstitialShown,
			String... rewardedShown) {
		// The banner is shown only where the slot has one. Chartboost's slot 17 has none, so it
		// skips this block.
		if (Ads.isAvailable(slot, 1)) {
			assertTrue(Ads.isReady(slot, 1));
			Ads.showAd(slot, 1);
			Game.idle();
			assertTrue(banner(slot).isShown());
		}

		Ads.showAd(slot, 2);
		Game.idle();
		// close must report that it closed a shown ad, so false means the show never happened.
		assertTrue(close.getAsBoolean());
		Game.idle();
		// For AdMob the list grows from 2:20, 3:20 to add 2:21, 2:50, and after 1000 ms a further
		// 2:20.
		expected.addAll(Arrays.asList(interstitialShown, "2:50"));
		assertEquals(expected, events(slot));
		idleFor(1000);
		expected.add("2:20");
		assertEquals(expected, events(slot));

		Ads.showAd(slot, 3);
		Game.idle();
		assertTrue(close.getAsBoolean());
		Game.idle();
		// rewardedShown may be empty, as it is for Audience Network, which is followed only by
		// 3:52.
		expected.addAll(Arrays.asList(rewardedShown));
		expected.add("3:52");
		assertEquals(expected, events(slot));
		// After the rewarded close, 52 arrives at once, but 50 and 20 arrive only after a full
		// second. The 900 ms and 100 ms steps pin that delay.
		idleFor(900);
		assertEquals(expected, events(slot));
		idleFor(100);
		expected.addAll(Arrays.asList("3:50", "3:20"));
		assertEquals(expected, events(slot));
	}

	@Test
	public void admob() {
		Game.start();
		// app-open asked before it loaded: it shows once it loads (within 8 s)
		Ads.showAd(1, 4);
		Game.idle();
		// Nothing can be up yet because the slot is not initialized, so the request stays pending.
		assertFalse(MobileAds.closeShownAd());
		List<String> expected = initialize(1);
		// Initializing loads the pending app-open ad, which shows and must be closed before the
		// rest runs.
		assertTrue(MobileAds.closeShownAd());
		Game.idle();
		playsThrough(1, expected, MobileAds::closeShownAd, "2:21", "3:21");
	}

	@Test
	public void admobAppOpenShowsEachAdOnce() {
		Game.start();
		Ads.initialize(1);
		Game.idle();
		Ads.showAd(1, 4);
		Game.idle();
		// asked again while it is up: the next ad, not this one, shows once this one is closed
		Ads.showAd(1, 4);
		Game.idle();
		// Both closes succeed: first the ad that was up, then the next one that shows in its
		// place.
		assertTrue(MobileAds.closeShownAd());
		Game.idle();
		assertTrue(MobileAds.closeShownAd());
	}

	@Test
	public void audienceNetwork() {
		Game.start();
		// Audience Network passes no rewarded shown event.
		playsThrough(3, initialize(3), AudienceNetworkAds::closeShownAd, "2:22");
	}

	@Test
	public void unity() {
		Game.start();
		playsThrough(5, initialize(5), UnityAds::closeShownAd, "2:21", "3:21");
	}

	@Test
	public void appLovin() {
		Game.start();
		List<String> expected = initialize(13);
		// app-open loaded: it shows now
		Ads.showAd(13, 4);
		Game.idle();
		assertTrue(AppLovinSdk.closeShownAd());
		Game.idle();
		playsThrough(13, expected, AppLovinSdk::closeShownAd, "2:21", "3:21");
	}

	@Test
	public void chartboost() {
		Game.start();
		// Slot 17 has no banner, so playsThrough goes straight to the interstitial.
		assertFalse(Ads.isAvailable(17, 1));
		playsThrough(17, initialize(17), Chartboost::closeShownAd, "2:21", "3:21");
	}

	@Test
	public void bannerShowsAtTopOrBottomAndHides() {
		Game.start();
		Ads.initialize(1);
		Game.idle();
		FrameLayout frame = banner(1);
		assertFalse(frame.isShown());

		// A third argument of 1 puts the banner at the top, and without it the banner goes to the
		// bottom, as the next block shows.
		Ads.showAd(1, 1, 1);
		Game.idle();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frame.getLayoutParams();
		assertTrue(frame.isShown());
		assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(0, lp.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

		Ads.showAd(1, 1);
		Game.idle();
		lp = (RelativeLayout.LayoutParams) frame.getLayoutParams();
		assertEquals(0, lp.getRule(RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

		Ads.hideAd(1, 1);
		Game.idle();
		// Hiding makes the frame INVISIBLE rather than removing it.
		assertEquals(View.INVISIBLE, frame.getVisibility());
	}

	@Test
	public void settingsBannerSizeAndNativeViewFrame() {
		Game.start();
		assertEquals("ca-app-pub-0000000000000000~0000000000", Ads.getProperty("gadAppId"));
		// Missing keys fall back to the given default, as the int reader does below.
		assertEquals("none", Ads.getProperty("absent", "none"));
		assertEquals(45001, Ads.getPropertyAsInt("CHANNEL_ID"));
		assertEquals(7, Ads.getPropertyAsInt("absent", 7));
		assertEquals("_AD_5", Ads.providerName(5));
		assertEquals(-1, Ads.getBannerSize().width);

		// a 100x50 view at half the window's width: it grows to 0.5 w x 0.25 w around (0.5, 0.3),
		// and of its children only the listed ids are scaled
		FrameLayout view = new FrameLayout(App.getInstance().getActivity());
		View listed = new View(view.getContext());
		listed.setId(5);
		View other = new View(view.getContext());
		view.addView(listed);
		view.addView(other);
		view.setLayoutParams(new FrameLayout.LayoutParams(100, 50));
		// The lambda answers 0.5 for "w" and passes other keys' defaults through. With a 480-wide
		// window the view becomes 240 by 120, with a left margin of 120, and child 5 scales by
		// 2.4.
		Ads.setNativeViewFrame(view, (key, value) -> key.equals("w") ? 0.5f : value, new int[] {5});
		ViewSize window = Device.getWindowSize();
		int width = window.width / 2;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
		assertEquals(width, lp.width);
		assertEquals(width / 2, lp.height);
		assertEquals(window.width / 2 - width / 2, lp.leftMargin);
		assertEquals((int) (0.3f * window.height) - width / 4, lp.topMargin);
		// Only the child whose id is listed is scaled, by the new width over the original 100.
		assertEquals(width / 100f, listed.getScaleX(), 0.001f);
		assertEquals(1f, other.getScaleX(), 0.001f);
	}
}
