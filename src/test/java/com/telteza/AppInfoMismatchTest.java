package com.telteza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telteza.base.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


/** Engine settings whose CHANNEL_ID differs from the manifest's: the game must not run. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoMismatchTest {
	@BeforeClass
	public static void otherSettings() throws Exception {
		// 45002 differs from the manifest's channel, so the start check fails; set before the
		// class so every test sees it.
		System.setProperty("engine.settings", Game.settingsWith("CHANNEL_ID", "45002"));
	}

	@AfterClass
	public static void exampleSettings() {
		// Restores the example settings so later classes in the same process start normally.
		System.setProperty("engine.settings", Game.SETTINGS);
	}

	@Test
	public void activityStartEndsTheProcess() {
		// App.onActivityCreate logs what its steps throw, so the asked exit shows in its log line.
		Game.exitAsked(Game::start);
		boolean asked = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BELog")) {
			// Both parts must match: the line comes from onActivityCreate and names the asked
			// exit.
			asked |= item.msg.startsWith("App.onActivityCreate") && item.msg.contains(Game.ExitAsked.class.getName());
		}
		assertTrue(asked);
		assertTrue(App.getInstance().getActivity().isFinishing());
		// Nothing after the check ran: no consent step released UMeng.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMeng")) {
			assertFalse(item.msg, item.msg.startsWith("init("));
		}
	}
}
