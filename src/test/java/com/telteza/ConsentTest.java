/*
 * Checks the consent step at start by writing a stored consent value, reloading it and starting
 * the launcher activity. A stored 1 opens the consent dialog: its text holds two link spans, and
 * its agree button stores 2 and lets UMeng start, while disagree asks to end the process. A stored
 * 2 shows no dialog and starts UMeng at once.
 */
package com.telteza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.telteza.base.AppConsent;
import com.telteza.base.DataStorage;
import com.telteza.base.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
	/** The consent state the game stored, read as the next start reads it. */
	private static Dialog startWithStoredConsent(int stored) {
		DataStorage.setInt("app_consent", stored);
		// Reloading after the write makes the start below see the stored value, as the next real
		// start would.
		AppConsent.loadConsentState();
		Game.start();
		// Null when the start showed no dialog, which the last test relies on.
		return ShadowDialog.getLatestDialog();
	}

	private static boolean umengStarted() {
		// UMeng counts as started once it logs a line beginning with "init(".
		return ShadowLog.getLogsForTag("UMeng").stream().anyMatch(item -> item.msg.startsWith("init("));
	}

	private static void click(Dialog dialog, String button) {
		dialog.findViewById(ResourceIds.getId(button)).performClick();
	}

	@Test
	public void shownStateOpensTheDialogWhoseAgreeStoresAgreedAndStartsUMeng() {
		Dialog dialog = startWithStoredConsent(1);
		assertTrue(dialog.isShowing());
		TextView text = (TextView) dialog.findViewById(ResourceIds.getId("text"));
		URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		assertEquals(2, links.length);
		assertArrayEquals(new String[] {"https://app.publisher.example/privacy.html", "https://app.publisher.example/terms.html"},
				new String[] {links[0].getURL(), links[1].getURL()});
		// Until the user agrees, UMeng must not start.
		assertFalse(umengStarted());

		click(dialog, "btn_agree");
		assertFalse(dialog.isShowing());
		assertEquals(2, DataStorage.getInt("app_consent", 0));
		assertTrue(umengStarted());
	}

	@Test
	public void disagreeEndsTheProcess() {
		Dialog dialog = startWithStoredConsent(1);
		// True means the disagree click asked to end the process; exitAsked turns that exit into
		// ExitAsked.
		assertTrue(Game.exitAsked(() -> click(dialog, "btn_disagree")));
	}

	@Test
	public void afterAgreeingTheNextStartHasNoDialogAndStartsUMeng() {
		assertNull(startWithStoredConsent(2));
		assertTrue(umengStarted());
	}
}
