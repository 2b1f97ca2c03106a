/*
 * Checks how App.openWebBrowser routes a URL by its type on a started game. Type 1 starts
 * WebActivity, types 12 and 2 show a dialog holding a WebView, and type 0 starts an ACTION_VIEW
 * intent. An empty URL with type 1 or 2 starts nothing and shows nothing. Of the two window types,
 * only 12 sends -105 lines to the game, one on open and one on close. The static find helper
 * locates views inside a dialog's decor view.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.telteza.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpenUrlTest {
	private static final String URL = "http://localhost/notice";

	@Test
	public void webActivityLoadsThePageTicksItsLabelAndBackLeaves() throws InterruptedException {
		GameActivity game = Game.start();
		App.openWebBrowser(URL, 1);
		Game.idle();
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

		WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
		try {
			assertEquals(URL, shadowOf(web.webView).getLastLoadedUrl());
			assertTrue(web.titleView.isShown());
			String label = web.titleView.getText().toString();
			// Polls up to 50 times at 100 ms, about 5 s of real time, calling Game.idle after each
			// sleep until the label text differs from the first one read.
			for (int i = 0; i < 50 && label.equals(web.titleView.getText().toString()); i++) {
				Thread.sleep(100);
				Game.idle();
			}
			assertNotEquals(label, web.titleView.getText().toString());
			web.onBackPressed();
			assertTrue(web.isFinishing());
		} finally {
			// Cancelled in finally so the activity's timer stops even when an assertion above
			// fails.
			web.timer.cancel();
		}
	}

	private static Dialog window(int type) {
		App.openWebBrowser(URL, type);
		Game.idle();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Searches depth-first from view, itself first, and returns the first match of type in child
	 * order, or null if none matches. A view that is not a ViewGroup ends the loop at once.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void webWindowTellsTheGameOpenAndCloseOnlyForType12() throws InterruptedException {
		Game.start();
		Dialog window = window(12);
		assertTrue(window.isShowing());
		assertEquals(URL, shadowOf(find(window.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
		assertEquals(1, Game.received(-105).size());
		// arg0 and arg1 are 0 on open and 1 on close, and the URL is carried as arg5.
		assertTrue(Game.received(-105).get(0).startsWith("-105 arg0=0 arg1=0 "));
		assertTrue(Game.received(-105).get(0).contains(" arg5=" + URL + " "));
		Button close = find(window.getWindow().getDecorView(), Button.class);
		Thread.sleep(500);
		close.performClick();
		Game.idle();
		assertFalse(window.isShowing());
		assertEquals(2, Game.received(-105).size());
		assertTrue(Game.received(-105).get(1).startsWith("-105 arg0=1 arg1=1 "));

		Dialog quiet = window(2);
		assertTrue(quiet.isShowing());
		Thread.sleep(500);
		quiet.onBackPressed();
		Game.idle();
		assertFalse(quiet.isShowing());
		// The count is still two, because closing the type 2 window adds no -105 line.
		assertEquals(2, Game.received(-105).size());
	}

	@Test
	public void otherTypesOpenAnExternalViewerAndAnEmptyUrlNothing() {
		GameActivity game = Game.start();
		App.openWebBrowser(URL, 0);
		Game.idle();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(URL, view.getDataString());

		Dialog before = ShadowDialog.getLatestDialog();
		App.openWebBrowser("", 1);
		App.openWebBrowser("", 2);
		Game.idle();
		assertNull(shadowOf(game).getNextStartedActivity());
		// An unchanged latest dialog shows that neither empty URL opened a window.
		assertSame(before, ShadowDialog.getLatestDialog());
	}
}
