/*
 * Checks the push token and device ids that a started game exposes. The token from
 * FirebaseMessaging must match Push.getToken and be stored in GP_SUBSCRIPTIONS, and topic calls
 * must reach FirebaseMessaging in order. The manifest must route MESSAGING_EVENT to
 * MessagingService, and the device ids must equal the values kept in DataStorage.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telteza.base.App;
import com.telteza.base.DataStorage;
import com.telteza.base.Device;
import com.telteza.extension.google.MessagingService;
import com.telteza.messaging.Push;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Push token and device ids, as the game asks for them. */
@RunWith(RobolectricTestRunner.class)
public class PushAndDeviceTest {
	@Test
	public void pushTokenReachesTheGameAndTheSubscriptions() {
		Game.start();
		// Exactly one -109 line arrives during start.
		assertEquals(List.of("-109 arg0=1 arg1=1 arg2= arg3=1 arg4=1 arg5= arg6= arg7="), Game.received(-109));
		String token = FirebaseMessaging.getInstance().getToken().getResult();
		assertEquals(token, Push.getToken());
		assertTrue(DataStorage.getString("GP_SUBSCRIPTIONS", "").contains("\"pushToken\":\"" + token + "\""));

		Push.subscribeTopic("news");
		Push.unsubscribeTopic("news");
		Game.idle();
		List<String> topics = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseMessaging")) {
			topics.add(item.msg);
		}
		assertEquals(List.of("subscribeToTopic(news)", "unsubscribeFromTopic(news)"), topics);

		Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.telteza");
		List<ResolveInfo> services = App.getInstance().getApplication().getPackageManager().queryIntentServices(event, 0);
		// The first resolved service must be MessagingService.
		assertEquals(MessagingService.class.getName(), services.get(0).serviceInfo.name);
	}

	@Test
	public void deviceIdsAreTheKeptAdvertisingIdAndUtdid() throws InterruptedException {
		Game.start();
		// Polls up to 500 times at 10 ms, about 5 s, until the advertising id is stored.
		for (int i = 0; i < 500 && DataStorage.getString("google-adid", "").isEmpty(); i++) {
			Thread.sleep(10);
		}
		// The default "-" cannot equal a 36-character id, so a missing key fails here instead of
		// matching.
		assertEquals(DataStorage.getString("google-adid", "-"), Device.getUdid1());
		assertEquals(DataStorage.getString("ali-utdid", "-"), Device.getUdid2());
		assertEquals(36, Device.getUdid1().length());
		assertEquals(36, Device.getUdid2().length());
		// The concatenation is empty only if all three uuid getters return empty strings.
		assertEquals("", Device.getUuid1() + Device.getUuid2() + Device.getUuid3());
	}
}
