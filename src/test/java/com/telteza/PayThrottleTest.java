/*
 * Runs one pay test under settings with payd set to 60, where a second successful flow right after
 * a first one is turned into a failure with toast code 9. Before its tests the class sets the
 * settings property and clears Purchase.lastPayTime, and after them it puts the example settings
 * back.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.telteza.base.Purchase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The pay throttle: settings with payd=60. */
@RunWith(RobolectricTestRunner.class)
public class PayThrottleTest {
	@BeforeClass
	public static void throttledSettings() throws Exception {
		System.setProperty("engine.settings", Game.settingsWith("payd", "60"));
		// The last success of an earlier test in this JVM would throttle the first pay here.
		Field last = Purchase.class.getDeclaredField("lastPayTime");
		last.setAccessible(true);
		last.setLong(null, 0L);
	}

	@AfterClass
	public static void exampleSettings() {
		// Restored so that later test classes in this JVM read the example settings.
		System.setProperty("engine.settings", Game.SETTINGS);
	}

	@Test
	public void aPayWithinPaydOfTheLastSuccessFails() {
		Game.start();
		BillingClient.testReset();
		BillingClient.testAddProduct(PurchaseTest.GEMS, BillingClient.ProductType.INAPP, "Gems", "$0.99");
		BillingClient.testSetNextFlowResult(PurchaseTest.OK, PurchaseTest.PURCHASED);
		assertEquals(PurchaseTest.result("o1", "1", ""), PurchaseTest.pay("o1"));
		BillingClient.testSetNextFlowResult(PurchaseTest.OK, PurchaseTest.PURCHASED);
		// The flow is set to succeed again, so only the throttle explains result -1 with hint
		// err:.
		assertEquals(PurchaseTest.result("o2", "-1", "err:"), PurchaseTest.pay("o2"));
		assertEquals("支付失败(9)，请稍候再试。", ShadowToast.getTextOfLatestToast());
	}
}
