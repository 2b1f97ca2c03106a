package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.telteza.base.NoPaymentHost;
import com.telteza.base.PartnerHost;
import com.telteza.base.Purchase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * A game built for channel 10001 (service group 10, no payment partner): the engine settings and
 * the manifest both say 10001, so AppInfo.checkAppInfo passes as it would in that build.
 */
@RunWith(RobolectricTestRunner.class)
public class NoPaymentHostTest {
	@BeforeClass
	public static void channel10001() throws Exception {
		System.setProperty("engine.settings", Game.settingsWith("CHANNEL_ID", "10001"));
		// Clear the cached host so the next start builds one from the 10001 settings.
		newProcess();
	}

	@AfterClass
	public static void exampleSettings() throws Exception {
		System.setProperty("engine.settings", Game.SETTINGS);
		// Clear it again so later test classes build the host from the example settings.
		newProcess();
	}

	/** The host is made once per process: forget the one an earlier test made. */
	private static void newProcess() throws Exception {
		Field instance = PartnerHost.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void payFailsWithAToast() {
		Application app = RuntimeEnvironment.getApplication();
		// The manifest metadata gets the same channel as the settings, so checkAppInfo does not
		// ask to exit.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putInt("CHANNEL_ID", 10001);
		assertFalse(Game.exitAsked(Game::start));
		assertTrue(PartnerHost.getInstance() instanceof NoPaymentHost);
		// With no payment partner the pay fails at once: a toast, and a -100 line with result -1
		// and an empty hint.
		Purchase.pay(0, 7, "gems", 600, 1, "o1", "c27_code=gems");
		Game.idle();
		assertEquals("无可用支付方式。", ShadowToast.getTextOfLatestToast());
		assertEquals(PurchaseTest.result("o1", "-1", ""), Game.received(-100).get(0));
	}
}
