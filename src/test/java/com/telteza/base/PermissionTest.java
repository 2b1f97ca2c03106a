/*
 * Exercises the permission flow between App, Device, PermissionManager and the game. The system's
 * answers are faked by dispatching a request-permissions result to the activity as Android does. A
 * denial with a rationale due shows a dialog whose OK asks again. Cancel, or OK when no rationale
 * is due, reports 0 to the game as a -106 line, and a grant reports 1 with the game's request
 * code. Device's own requests use code 100000, and their answers do not reach the game.
 */
package com.telteza.base;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import com.telteza.Game;
import com.telteza.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
	/** The system's answer to a permission request, delivered to the activity as Android does. */
	private static void answer(Activity activity, int code, String[] permissions, int... results) {
		// Results use Android's 0 for granted and -1 for denied, in the same order as permissions.
		Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
		// Dispatching under this who string routes the result to the activity's
		// onRequestPermissionsResult, as a real permission dialog would.
		shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, data);
		Game.idle();
	}

	private static void rationaleDue(Activity activity, boolean due) {
		// shouldShowRequestPermissionRationale reads this flag from the package manager, which
		// decides between the rationale dialog and app settings.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, due);
	}

	private static Dialog rationale() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// A text_content view marks the dialog as the rationale and not another dialog.
		assertTrue(dialog.findViewById(ResourceIds.getId("text_content")) != null);
		return dialog;
	}

	private static void click(Dialog dialog, String button) {
		((Button) dialog.findViewById(ResourceIds.getId(button))).performClick();
		Game.idle();
	}

	@Test
	public void deniedCameraOpensTheRationaleWhoseOkAsksAgainAndTheGrantReachesTheGame() {
		GameActivity activity = Game.start();
		ShadowActivity shadow = shadowOf(activity);
		rationaleDue(activity, false);
		assertFalse(App.checkPermission(CAMERA));
		assertEquals(PermissionState.Denied, Device.checkPermission(PermissionType.Camera.ordinal()));

		// Not granted, so the call returns false and makes a system request carrying the caller's
		// code 7.
		assertFalse(App.checkAndRequestPermission(CAMERA, 7));
		ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
		assertArrayEquals(new String[] {CAMERA}, asked.requestedPermissions);
		assertEquals(7, asked.requestCode);

		// Now that a rationale is due, the denial opens the dialog and reports nothing to the
		// game.
		rationaleDue(activity, true);
		answer(activity, 7, new String[] {CAMERA}, -1);
		assertEquals(0, Game.received(-106).size());
		Dialog dialog = rationale();
		click(dialog, "btn_yes");
		assertFalse(dialog.isShowing());
		// OK issues a new request with the same code.
		assertNotSame(asked, shadow.getLastRequestedPermission());
		assertEquals(7, shadow.getLastRequestedPermission().requestCode);

		// The grant is set before answering so that the later checks also see CAMERA as granted.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
		answer(activity, 7, new String[] {CAMERA}, 0);
		// arg0 carries the game's request code and arg1 is 1 for granted.
		assertEquals(Arrays.asList("-106 arg0=7 arg1=1 arg2= arg3=0 arg4=0 arg5= arg6="), Game.received(-106));
		assertTrue(App.checkPermission(CAMERA));
		assertEquals(PermissionState.Granted, Device.checkPermission(PermissionType.Camera.ordinal()));
	}

	@Test
	public void grantedIsReportedAtOnceAndRationaleButtonsReportZero() {
		GameActivity activity = Game.start();
		ShadowActivity shadow = shadowOf(activity);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
		// Already granted: the call returns true, makes no request and reports 1 with code 3 at
		// once.
		assertTrue(App.checkAndRequestPermission(CAMERA, 3));
		Game.idle();
		assertNull(shadow.getLastRequestedPermission());
		assertEquals(Arrays.asList("-106 arg0=3 arg1=1 arg2= arg3=0 arg4=0 arg5= arg6="), Game.received(-106));

		// Cancel closes the rationale and reports 0.
		answer(activity, 4, new String[] {CAMERA}, -1);
		Dialog dialog = rationale();
		click(dialog, "btn_no");
		assertFalse(dialog.isShowing());
		assertTrue(Game.received(-106).contains("-106 arg0=4 arg1=0 arg2= arg3=0 arg4=0 arg5= arg6="));

		// OK when the system would no longer ask opens the app settings and reports 0.
		rationaleDue(activity, false);
		// No rationale is due, so OK cannot ask again and goes to settings instead.
		answer(activity, 5, new String[] {CAMERA}, -1);
		click(rationale(), "btn_yes");
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());
		assertTrue(Game.received(-106).contains("-106 arg0=5 arg1=0 arg2= arg3=0 arg4=0 arg5= arg6="));
		// The settings path makes no system request.
		assertNull(shadow.getLastRequestedPermission());
	}

	@Test
	public void deviceRequestAsksWhenARationaleIsDueAndOtherwiseOpensSettings() {
		GameActivity activity = Game.start();
		ShadowActivity shadow = shadowOf(activity);
		rationaleDue(activity, false);
		// With no rationale due, registering asks nothing and requesting opens the details
		// settings for the app's package.
		Device.registerPermission(PermissionType.Camera.ordinal());
		assertNull(shadow.getLastRequestedPermission());
		Device.requestPermission(PermissionType.Camera.ordinal());
		Intent settings = shadow.getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:com.telteza", settings.getDataString());

		rationaleDue(activity, true);
		// Photo was never registered, so it reads as Unregistered.
		assertEquals(PermissionState.Unregistered, Device.checkPermission(PermissionType.Photo.ordinal()));
		Device.registerPermission(PermissionType.Camera.ordinal());
		// Registering with a rationale due asks the system itself, under code 100000.
		assertEquals(100000, shadow.getLastRequestedPermission().requestCode);
		// The answer to this internal request is not for the game.
		answer(activity, 100000, new String[] {CAMERA}, -1);
		assertEquals(0, Game.received(-106).size());

		// A notification request opens the notification channel settings, not a permission
		// request.
		Device.requestPermission(PermissionType.Notification.ordinal());
		assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", shadow.getNextStartedActivity().getAction());
		assertTrue(App.isNotificationAvailable());
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Turning notifications off in the manager makes both checks report them unavailable.
		shadowOf(notifications).setNotificationsEnabled(false);
		assertFalse(App.isNotificationAvailable());
		assertEquals(PermissionState.Denied, Device.checkPermission(PermissionType.Notification.ordinal()));
	}

	@Test
	public void rationaleNamesEveryDeniedGroupWhateverTheOrder() {
		// Every denied group is named, joined by "/", in a fixed order: CAMERA comes first even
		// though RECORD_AUDIO was passed first.
		assertEquals("a_permission_CAMERA/a_permission_MICROPHONE",
				PermissionManager.getPermissionNames(new String[] {RECORD_AUDIO, CAMERA}));
	}
}
