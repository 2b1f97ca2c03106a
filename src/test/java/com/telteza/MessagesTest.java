/*
 * Drives the game's message helpers on a started game and reads what Android shows through
 * Robolectric's shadows after Game.idle. It covers an alert dialog from App.showDialog, then
 * toasts from both App.showToast and BEApplication.showToast.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.telteza.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	@Test
	public void dialogShowsTitleAndMessageUntilOkAndToastsShowTheirText() {
		Game.start();
		App.showDialog("Notice", "Server maintenance at 3:00");
		Game.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle());
		assertEquals("Server maintenance at 3:00", shadowOf(dialog).getMessage());
		// The back press must leave the dialog up, because only the positive button dismisses it,
		// as the next steps check.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());

		App.showToast("saved", Toast.LENGTH_LONG);
		Game.idle();
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		// Repeats the toast check through BEApplication with the other duration, so a mix-up of
		// the two duration constants would fail.
		BEApplication.showToast("loaded", Toast.LENGTH_SHORT);
		Game.idle();
		assertEquals("loaded", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}
}
