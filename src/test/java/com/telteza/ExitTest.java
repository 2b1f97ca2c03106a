/*
 * Opens the exit dialog through App.exit and through the engine's What_exit call. It checks that
 * "no" closes the dialog each time and that "yes" asks to end the process.
 */
package com.telteza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import com.telteza.base.App;
import com.telteza.base.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Test
	public void exitDialogYesEndsTheProcessAndNoClosesIt() {
		GameActivity game = Game.start();
		App.exit();
		// The dialog shows only after the main looper runs, so the test idles before reading it.
		Game.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((Button) dialog.findViewById(ResourceIds.getId("btn_no"))).performClick();
		assertFalse(dialog.isShowing());

		BEApplication.nativeMethod(game, BEAppInterface.What_exit, 0, 0, "", 0, 0, "", "", null, null);
		Game.idle();
		Dialog asked = ShadowDialog.getLatestDialog();
		// Each exit request builds a new dialog; the closed one is not shown again.
		assertNotSame(dialog, asked);
		assertTrue(asked.isShowing());
		((Button) asked.findViewById(ResourceIds.getId("btn_no"))).performClick();
		assertFalse(asked.isShowing());

		App.exit();
		Game.idle();
		Dialog again = ShadowDialog.getLatestDialog();
		// exitAsked catches the exit that the yes button asks for.
		assertTrue(Game.exitAsked(() -> ((Button) again.findViewById(ResourceIds.getId("btn_yes"))).performClick()));
	}
}
