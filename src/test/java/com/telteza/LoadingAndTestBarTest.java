/*
 * Checks the loading overlay's count and the test bar. The spinning ImageView stays while calls to
 * showLoading outnumber calls to hideLoading, and a hide at zero does not push the count below
 * zero. The test bar puts one button per title into a LinearLayout, and each button hands its
 * index to the listener as its tag.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telteza.base.App;
import com.telteza.base.LoadingOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadingAndTestBarTest {
	private static boolean spinnerShown(GameActivity game) {
		ImageView spinner = OpenUrlTest.find(game.getWindow().getDecorView(), ImageView.class);
		// The spinner counts as shown only while it is visible and has an animation.
		return spinner != null && spinner.isShown() && spinner.getAnimation() != null;
	}

	@Test
	public void loadingStaysUntilTheLastHide() throws Exception {
		// The count is static and other jobs (billing) also show the overlay.
		Field count = LoadingOverlay.class.getDeclaredField("loadingCount");
		count.setAccessible(true);
		count.setInt(null, 0);
		GameActivity game = Game.start();
		LoadingOverlay.showLoading();
		LoadingOverlay.showLoading();
		Game.idle();
		assertTrue(spinnerShown(game));
		LoadingOverlay.hideLoading();
		Game.idle();
		assertTrue(spinnerShown(game));
		LoadingOverlay.hideLoading();
		Game.idle();
		assertFalse(spinnerShown(game));

		LoadingOverlay.hideLoading();
		// The count stayed at zero after the extra hide, so this one show is balanced by the one
		// hide below.
		LoadingOverlay.showLoading();
		Game.idle();
		assertTrue("an extra hide is not counted", spinnerShown(game));
		LoadingOverlay.hideLoading();
		Game.idle();
		assertFalse(spinnerShown(game));
	}

	@Test
	public void testBarButtonsCallTheListenerWithTheirIndex() {
		GameActivity game = Game.start();
		List<Object> clicked = new ArrayList<>();
		App.createTestBar(new String[] {"Pay", "Ads", "Share"}, view -> clicked.add(view.getTag()));
		Game.idle();
		// The first Button found is taken as the bar's first button, whose parent is the bar.
		Button pay = OpenUrlTest.find(game.getWindow().getDecorView(), Button.class);
		assertNotNull(pay);
		LinearLayout bar = (LinearLayout) pay.getParent();
		assertEquals(3, bar.getChildCount());
		for (int i = bar.getChildCount() - 1; i >= 0; i--) {
			assertTrue(bar.getChildAt(i).isShown());
			bar.getChildAt(i).performClick();
		}
		// Clicking from last to first gives 2, 1, 0, so each tag is the button's index, not the
		// order of the clicks.
		assertEquals(List.of(2, 1, 0), clicked);
		assertEquals("Ads", ((Button) bar.getChildAt(1)).getText());
	}
}
