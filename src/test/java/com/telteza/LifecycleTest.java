/*
 * Runs the launcher activity through setup, pause, stop and destroy, and checks that App holds
 * this activity and that the lifecycle calls reach its parts. The engine receives the asset path
 * and exactly one -111 subscriptions line, and UMeng logs onResume and then onPause for the
 * activity.
 */
package com.telteza;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telteza.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	private static List<String> umeng() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMeng")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void activityCallbacksReachAppAndItsParts() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		// Idles so the lines posted during start are in the log before they are counted.
		Game.idle();
		assertSame(game.get(), App.getInstance().getActivity());
		// Asset path, then the billing host that PartnerManager started reports its subscriptions.
		assertTrue(Game.received().toString(), Game.received(-97).size() >= 2 && Game.received(-111).size() == 1);
		// LifecycleDispatcher hands the activity to the statisticians.
		assertTrue(umeng().toString(), umeng().contains("onResume(com.telteza.GameActivity)"));
		game.pause();
		assertTrue(umeng().toString(), umeng().contains("onPause(com.telteza.GameActivity)"));
		// Stop and destroy finish the lifecycle; nothing is checked after them.
		game.stop().destroy();
	}
}
