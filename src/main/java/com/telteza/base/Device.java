/*
 * Static access point for device facts and services: permissions, network type, battery, screen
 * and safe-area geometry, IDs and locale. Most methods reach the current activity through
 * App.getInstance() and need one to be set. The int overloads map an index onto PermissionType,
 * and they log a bad index instead of throwing. The battery level lives in a static field that
 * starts at 1. The start and stop monitor methods manage one shared receiver.
 */
package com.telteza.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telteza.BELog;
import com.telteza.messaging.NotificationChannelHelper;

public class Device {

	private static Device instance = new Device();
	private static IntentFilter batteryFilter;

	/**
	 * getBatteryLevel returns this value; it stays at 1 until code in the package writes a new
	 * one.
	 */
	static float batteryLevel = 1F;

	/**
	 * Non-null while a receiver is registered; startMonitorBatteryState checks it so it never
	 * registers twice.
	 */
	private static BroadcastReceiver batteryReceiver;

	public static PermissionState checkPermission(int type) {
		try {
			// An index outside PermissionType.values(), for example -1, throws inside the try and
			// yields Unregistered.
			return checkPermission(PermissionType.values()[type]);
		} catch (Exception e) {
			BELog.e("", e);
			return PermissionState.Unregistered;
		}
	}

	public static PermissionState checkPermission(PermissionType type) {

		// Camera and Photo go to PermissionManager with the current activity and Notification to
		// NotificationChannelHelper; any other type is reported as Unregistered.
		switch (type) {

		case Camera:
		case Photo:
			return PermissionManager.checkPermission(App.getInstance().getActivity(), type);

		case Notification:
			return NotificationChannelHelper.checkPermission();

		default:
			return PermissionState.Unregistered;
		}
	}

	public static float getBatteryLevel() {

		return batteryLevel;
	}

	public static String getCPUArchitecture() {

		// Returns the most preferred ABI, which is the first entry of SUPPORTED_ABIS, or "unknown"
		// when the list is empty or its first entry is null.
		if (Build.SUPPORTED_ABIS.length > 0 && Build.SUPPORTED_ABIS[0] != null) {

			return Build.SUPPORTED_ABIS[0];

		} else {

			return "unknown";
		}
	}

	public static Device getInstance() {

		return instance;
	}

	public static String getLangRegion() {

		return LocaleUtil.getLocaleRegion();
	}

	public static String getLanguage() {

		return LocaleUtil.getLanguage();
	}

	/**
	 * Returns 0 when no network is connected, 2 for mobile or mobile-DUN, and 1 for any other
	 * connected type. If the lookup throws, the error is logged and 1 is returned.
	 */
	public static int getNetworkStatus() {

		try {

			ConnectivityManager cm = (ConnectivityManager) App.getInstance().getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if (activeNetwork != null && activeNetwork.isConnected()) {

				int type = activeNetwork.getType();

				if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN) {
					return 2; // mobile
				}

				return 1; // other connection, e.g. wifi

			} else {

				return 0; // no internet
			}

		} catch (Exception e) {
			BELog.e("", e);
		}

		return 1;
	}

	public static int[] getNotchParams() {

		// The order is top, bottom, left, right, in pixels; below Android P all four stay 0.
		int[] notchParams = new int[] { 0, 0, 0, 0 };

		// 检测设备是否使用刘海屏。
		try {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

				android.view.Window window = App.getInstance().getActivity().getWindow();
				android.view.WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
				// getDisplayCutout returns null when the screen has no cutout; the exception that
				// follows is caught below and the zeros are returned.
				android.view.DisplayCutout cutout = windowInsets.getDisplayCutout();

				notchParams[0] = cutout.getSafeInsetTop();
				notchParams[1] = cutout.getSafeInsetBottom();
				notchParams[2] = cutout.getSafeInsetLeft();
				notchParams[3] = cutout.getSafeInsetRight();

				// 左右安全边距不一致时，两边都取较大值。
				if (notchParams[2] != notchParams[3]) {

					BELog.d("Device.getNotchParams() " + notchParams[0] + "," + notchParams[1] + ","
							+ notchParams[2] + "," + notchParams[3]);
					// Example: left 0 and right 80 become 80 on both sides, which keeps the
					// content centred.
					notchParams[2] = notchParams[3] = Math.max(notchParams[2], notchParams[3]);
					BELog.d("Device.getNotchParams() -> " + notchParams[0] + "," + notchParams[1] + ","
							+ notchParams[2] + "," + notchParams[3]);

				}
			}

		} catch (Exception e) {
			BELog.e("", e);
		}

		return notchParams;
	}

	public static float[] getSafeAreaInNDC() {

		// The result is {left, top, width, height} as fractions of the window, and defaults to the
		// whole window when there is no inset.
		float[] res = new float[] { 0F, 0F, 1F, 1F };
		ViewSize size = getWindowSize();
		int[] notch = getNotchParams();
		
		if (notch[0] > 0 || notch[1] > 0) {
			
			// Example: a height of 2000 with top 100 and bottom 50 gives top 100/2000 = 0.05 and
			// height 1850/2000 = 0.925. Width is worked out the same way from the left and right
			// insets.
			res[1] = (float) notch[0] / size.height;
			res[3] = (float) (size.height - notch[0] - notch[1]) / size.height;
		}

		if (notch[2] > 0 || notch[3] > 0) {
			
			res[0] = (float) notch[2] / size.width;
			res[2] = (float) (size.width - notch[2] - notch[3]) / size.width;
		}

		return res;
	}

	public static int getScreenSize() {

		ViewSize size = getWindowSize();

		// Packs both sides into one int, so 1080 x 2340 becomes 10802340. The value can be split
		// back with / 10000 and % 10000, which only works while the height is below 10000.
		return size.width * 10000 + size.height;
	}

	public static String getTimeZone() {

		return LocaleUtil.getTimeZoneName();
	}

	public static String getUdid1() {

		return UdidManager.getMajorId();
	}

	public static String getUdid2() {

		return UdidManager.getMinorId();
	}

	public static String getUseragent() {

		// Falls back to the Application context when no activity is current.
		return AppInfo2.getDeviceInfo(App.getInstance().getActivity() != null
				? App.getInstance().getActivity() : App.getInstance().getApplication());
	}

	public static String getUuid1() {

		return UdidManager.getUuid1();
	}

	public static String getUuid2() {

		return UdidManager.getUuid2();
	}

	public static String getUuid3() {

		return UdidManager.getUuid3();
	}

	public static ViewSize getWindowSize() {

		// Needs a current activity; the size is in pixels and comes from the default display of
		// that activity's window manager.
		WindowManager wm = App.getInstance().getActivity().getWindowManager();
		Display display = wm.getDefaultDisplay();

		Point pt = new Point();
		display.getSize(pt);

		return new ViewSize(pt.x, pt.y);
	}

	public static boolean isScreenOrientationLandscape() {

		return App.getInstance().getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static boolean isScreenOrientationPortrait() {

		return App.getInstance().getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public static void openAppSettings() {

		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// Opens the system details page for this app's package, where the user can change its
		// permissions.
		intent.setData(Uri.fromParts("package", App.getAppPackageName(), null));
		App.getInstance().getActivity().startActivity(intent);
	}

	public static void registerPermission(int type) {
		try {
			registerPermission(PermissionType.values()[type]);

		} catch (Exception e) {
			BELog.e("", e);
		}
	}

	public static void registerPermission(PermissionType type) {

		// Notification has no registration step here. Camera and Photo use plain
		// requestPermission, not the notify variant that requestPermission(PermissionType) uses.
		switch (type) {

		case Camera:
		case Photo:
			PermissionManager.requestPermission(App.getInstance().getActivity(), type);
			break;

		case Notification:
			break;

		default:
			break;
		}
	}

	public static void requestPermission(int type) {
		try {
			requestPermission(PermissionType.values()[type]);

		} catch (Exception e) {
			BELog.e("", e);
		}
	}

	public static void requestPermission(PermissionType type) {

		// For Notification, the user is sent to the channel settings instead of a permission
		// request.
		switch (type) {

		case Camera:
		case Photo:
			PermissionManager.requestPermissionAndNotify(App.getInstance().getActivity(), type);
			break;

		case Notification:
			NotificationChannelHelper.openChannelSettings();
			break;

		default:
			break;
		}
	}

	public static void setDisplayForNotch(Activity activity) {

		try {

			// Below Android P nothing changes. On P and later the window goes fullscreen and is
			// laid out into the short-edge cutout area.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

				Window window = activity.getWindow();

				window.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.layoutInDisplayCutoutMode =
						WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				window.setAttributes(attributes);
			}

		} catch (Exception e) {
			BELog.e("", e);
		}
	}

	public static void startMonitorBatteryState(Activity activity) {

		// A call made while a receiver is registered does nothing, so there is at most one
		// registration between start and stop.
		if (batteryReceiver != null) return;

		try {

			batteryReceiver = new BatteryReceiver();

			batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

			activity.registerReceiver(batteryReceiver, batteryFilter);

		} catch (Exception e) {
			BELog.e("", e);
		}
	}

	public static void stopMonitorBatteryState(Activity activity) {

		try {
			// Must get the same activity that was passed to startMonitorBatteryState. If
			// unregistering throws, the error is logged and batteryReceiver stays set, so later
			// start calls return early.
			activity.unregisterReceiver(batteryReceiver);
			batteryReceiver = null;

		} catch (Exception e) {
			BELog.e("", e);
		}
	}

	public static void vibrate() {

		Vibrator vibrator = (Vibrator) App.getInstance().getActivity()
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Vibrates for 120 ms. It needs a current activity and the app's vibrate permission.
		vibrator.vibrate(120L);
	}
}
