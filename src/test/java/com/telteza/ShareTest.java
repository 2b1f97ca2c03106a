/*
 * Checks that the one-argument App.shareApp starts a chooser wrapping a plain-text ACTION_SEND.
 * Its text must be the bracketed app name before the message, and its subject must be the app name
 * alone.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telteza.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@Test
	public void shareOpensAChooserWithTheAppNameBeforeTheMessage() {
		GameActivity game = Game.start();
		App.shareApp("Beat my score!");
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("[Telteza Game] Beat my score!", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Telteza Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
