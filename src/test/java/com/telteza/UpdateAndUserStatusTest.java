/*
 * Drives the game's update and user-status dialogs under Robolectric. Each test starts the game
 * activity, calls App.checkAppUpdate or App.checkUserStatus, lets queued work run, then presses
 * buttons on the latest dialog. Type 2 offers a later button and an update button. Type 0 exits
 * from either button, and type 1 only acknowledges. The user-status dialog ignores back and exits
 * from its one button.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.telteza.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndUserStatusTest {
	private static final String URL = "http://localhost/update";

	/**
	 * Raises an update check of the given type with fixed other arguments and returns the newest
	 * dialog. The game must already be started so the dialog has an activity to show on.
	 */
	private static AlertDialog update(int type) {
		App.checkAppUpdate(type, "1.1", 2, URL);
		Game.idle();
		// The cast fails if the newest dialog is not an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static Button button(AlertDialog dialog, int which) {
		return dialog.getButton(which);
	}

	@Test
	public void updateLaterClosesAndUpdateOpensTheUrl() {
		GameActivity game = Game.start();
		AlertDialog dialog = update(2);
		assertEquals("aupdate_btn_later", button(dialog, DialogInterface.BUTTON_POSITIVE).getText());
		button(dialog, DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());

		// A fresh dialog is needed because the first was dismissed. Its negative button is the
		// update action, which must open the URL without asking to exit.
		AlertDialog again = update(2);
		assertFalse(Game.exitAsked(() -> button(again, DialogInterface.BUTTON_NEGATIVE).performClick()));
		assertFalse(again.isShowing());
		// Robolectric records started activities instead of launching them, so the view intent
		// proves the URL was handed on.
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(URL, view.getDataString());
	}

	@Test
	public void forcedUpdateExitsEitherWayAndOtherTypesOnlyAcknowledge() {
		GameActivity game = Game.start();
		AlertDialog forced = update(0);
		assertEquals("aupdate_btn_exit", button(forced, DialogInterface.BUTTON_POSITIVE).getText());
		// On a forced update the positive button exits without opening anything, as the null
		// intent below shows.
		assertTrue(Game.exitAsked(() -> button(forced, DialogInterface.BUTTON_POSITIVE).performClick()));
		assertNull(shadowOf(game).getNextStartedActivity());
		AlertDialog forcedNow = update(0);
		// The negative button of a forced update opens the URL and then also exits.
		assertTrue(Game.exitAsked(() -> button(forcedNow, DialogInterface.BUTTON_NEGATIVE).performClick()));
		assertEquals(URL, shadowOf(game).getNextStartedActivity().getDataString());

		AlertDialog ok = update(1);
		assertEquals("aupdate_btn_ok", button(ok, DialogInterface.BUTTON_POSITIVE).getText());
		// Type 1 leaves the negative button hidden, so acknowledging is the only choice.
		assertFalse(button(ok, DialogInterface.BUTTON_NEGATIVE).isShown());
		button(ok, DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertFalse(ok.isShowing());
	}

	@Test
	public void userStatusShowsTheMessageAndItsOnlyButtonExits() {
		Game.start();
		App.checkUserStatus(3, "account suspended");
		Game.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("account suspended", shadowOf(dialog).getMessage());
		assertFalse(button(dialog, DialogInterface.BUTTON_NEGATIVE).isShown());
		// Back must not dismiss it: the player can only leave through the exit button.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		assertTrue(Game.exitAsked(() -> button(dialog, DialogInterface.BUTTON_POSITIVE).performClick()));
	}
}
