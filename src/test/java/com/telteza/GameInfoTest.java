/*
 * Checks the values the layer reports about the app, the device, the engine settings, the text
 * table and storage, each on a freshly started game. Robolectric shadows set what the device
 * answers: signature, network, battery, display, vibrator and started activities. The device test
 * clears Device's static battery receiver so its own activity registers one, and it puts back the
 * time zone it changes.
 */
package com.telteza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import com.telteza.base.App;
import com.telteza.base.AppInfo;
import com.telteza.base.DataStorage;
import com.telteza.base.Device;
import com.telteza.base.LocaleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameInfoTest {
	@Test
	public void appIdentityComesFromThePackage() {
		GameActivity activity = Game.start();
		// The signature is set after start and read on each call; getAppSignature gives its bytes
		// as lower-case hex, so 0x0a 0x1b 0x2c gives "0a1b2c".
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.telteza").signatures =
				new Signature[] {new Signature(new byte[] {0x0a, 0x1b, 0x2c})};
		assertEquals("Telteza Game", App.getAppName());
		assertEquals("com.telteza", App.getAppPackageName());
		assertEquals("0a1b2c", App.getAppSignature());
		// The digest form of the same signature is compared with a fixed 32-character hex string.
		assertEquals("2f62a7fa11960c18df416398a5430587", App.getAppSignatureMd5());
		assertEquals(1, App.getAppVersion());
		assertEquals("1.0", App.getAppVersionName());
		assertEquals("", App.getBState(0));
	}

	@Test
	public void deviceValuesComeFromTheDevice() {
		// The battery monitor registers once per process; this test's activity must get its own.
		ReflectionHelpers.setStaticField(Device.class, "batteryReceiver", null);
		GameActivity activity = Game.start();
		assertEquals(Build.SUPPORTED_ABIS[0], Device.getCPUArchitecture());
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		// The zone's offset is 5 hours 30 minutes but the expected text is "GMT+5", so the minutes
		// are not shown.
		assertEquals("GMT+5 Asia/Kolkata", Device.getTimeZone());
		TimeZone.setDefault(zone);

		// The default active network gives status 2; with no active network the status is 0.
		assertEquals(2, Device.getNetworkStatus());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(0, Device.getNetworkStatus());

		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
		Game.idle();
		// A level of 45 on a scale of 100 reads as 0.45.
		assertEquals(0.45f, Device.getBatteryLevel(), 1e-6);

		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		// The size packs both sides as width * 10000 + height, so 480 by 800 gives 4800800; the
		// two stay apart only while the height is below 10000.
		assertEquals(width * 10000 + height, Device.getScreenSize());
		assertArrayEquals(new int[] {0, 0, 0, 0}, Device.getNotchParams());
		// With no notch, the safe area is the whole screen, from 0,0 to 1,1.
		assertArrayEquals(new float[] {0, 0, 1, 1}, Device.getSafeAreaInNDC(), 0);
		assertTrue(Device.isScreenOrientationPortrait() && !Device.isScreenOrientationLandscape());
		RuntimeEnvironment.setQualifiers("+land");
		// The "+land" qualifier switches the configuration, and the orientation is read again on
		// each call.
		assertTrue(Device.isScreenOrientationLandscape() && !Device.isScreenOrientationPortrait());
		assertTrue(Device.getUseragent(), Device.getUseragent().startsWith(Build.MODEL + "/" + Build.BRAND + "/"));

		Device.vibrate();
		// A single vibrate runs for 120 ms.
		assertEquals(120, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		Device.openAppSettings();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// The settings screen is opened for this app's own package.
		assertEquals("package:com.telteza", settings.getDataString());
	}

	@Test
	public void configComesFromTheEngineSettings() {
		Game.start();
		assertEquals("示例游戏工作室", AppInfo.getConfigString("companyName", "x"));
		// A missing key gives the default passed in, or an empty string from the OrEmpty form.
		assertEquals("x", AppInfo.getConfigString("absent", "x"));
		assertEquals("", AppInfo.getConfigStringOrEmpty("absent"));
		assertEquals(5000001, AppInfo.getConfigInt("uadAppId"));
		// A value that is not a number reads as 0 through getConfigInt; a missing key gives -1
		// through getConfigIntOrDefault.
		assertEquals(0, AppInfo.getConfigInt("companyName"));
		assertEquals(5000001, AppInfo.getConfigIntOrDefault("uadAppId"));
		assertEquals(-1, AppInfo.getConfigIntOrDefault("absent"));
		assertEquals(1001, AppInfo.getServiceIdOrDefault());
		assertEquals(45001, AppInfo.getChannelIdOrDefault());
		assertEquals(45, AppInfo.getServiceGroup());
	}

	@Test
	public void localisationAndStorage() {
		Game.start();
		// The engine's text table answers with the key.
		assertEquals("a_permission_ok", LocaleUtil.localize("a_permission_ok"));
		// The escaped "%%" stays a literal percent sign, so "%%s %s" with "a" gives "%s a".
		assertEquals("%s a", LocaleUtil.localizeFormat("%%s %s", "a"));
		assertEquals("en", LocaleUtil.getLanguage());
		assertEquals("en-US", LocaleUtil.getLocaleRegion());

		DataStorage.setBool("b", true);
		DataStorage.setFloat("f", 1.5f);
		DataStorage.setInt("i", 7);
		DataStorage.setString("s", "text");
		assertTrue(DataStorage.getBool("b", false));
		assertEquals(1.5f, DataStorage.getFloat("f", 0), 0);
		assertEquals(7, DataStorage.getInt("i", 0));
		assertEquals("text", DataStorage.getString("s", ""));
		assertFalse(DataStorage.getBool("none", false));
		// Keys never written return the default passed in.
		assertEquals("d", DataStorage.getString("none", "d"));
	}
}
