/*
 * Sends events through App.nativeCall and App.sendBMessage as the engine would, and checks where
 * each one lands. Events can land in the "engine" log lines, the UMeng pause lines,
 * activity-result listeners, the "App" log for unknown ids, AppListenerManager listeners, or the
 * web and video screens. One long test shares a single started game, so later steps run on what
 * earlier ones left.
 */
package com.telteza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telteza.base.App;
import com.telteza.base.AppListenerManager;
import com.telteza.base.BaseAppListener;
import com.telteza.base.EventListener;
import com.telteza.base.LifecycleDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EngineEventsTest {
	private static void event(Object context, int id) {
		// Sends only the event id; the other arguments are zero, empty or null, and the context
		// may be the application or an activity.
		App.nativeCall((android.content.Context) context, id, 0, 0, "", 0, 0, "", "", null, null);
	}

	private static long umeng(String line) {
		return ShadowLog.getLogsForTag("UMeng").stream().filter(item -> item.msg.equals(line)).count();
	}

	@Test
	public void engineEventsReachTheirHandlersAndMessagesReachTheGame() {
		GameActivity activity = Game.start();
		// Counts the -97 lines from start, so the check below sees event 0 add exactly one.
		int assetLines = Game.received(-97).size();
		event(RuntimeEnvironment.getApplication(), 0);
		assertEquals(assetLines + 1, Game.received(-97).size());
		App.sendBMessage(7, "hello");
		// The line shows the id 7 in both arg0 and arg1 and the message in arg2.
		assertEquals(Arrays.asList("-999 arg0=7 arg1=7 arg2=hello arg3=0 arg4=0 arg5= arg6="), Game.received(-999));

		// Compared by count because pause lines may already exist; event 203 must add at least one
		// more.
		long paused = umeng("onPause(com.telteza.GameActivity)");
		event(activity, 203);
		assertTrue(umeng("onPause(com.telteza.GameActivity)") > paused);
		// 206 hands an activity result to App, which passes it on to the registered listeners.
		Intent data = new Intent();
		Object[] result = new Object[3];
		LifecycleDispatcher.addListener(new BaseAppListener() {
			@Override
			public void onActivityResult(BEActivity from, int requestCode, int resultCode, Intent intent) {
				result[0] = requestCode;
				result[1] = resultCode;
				result[2] = intent;
			}
		});
		// Arguments 5 and -1 arrive as requestCode and resultCode, and the Intent arrives in the
		// data slot.
		App.nativeCall(activity, 206, 5, -1, "", 0, 0, "", "", data, null);
		assertArrayEquals(new Object[] {5, -1, data}, result);
		event(activity, 999);
		// An id with no handler is logged under the "App" tag, not thrown.
		assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(item -> item.msg.equals("what(999) is not found.")));

		// Events the engine dispatches reach the listeners registered with AppListenerManager.
		List<String> heard = new ArrayList<>();
		AppListenerManager.addListener(new EventListener() {
			@Override
			public void onEvent(int id, String msg) {
				heard.add(id + " " + msg);
			}

			@Override
			public Object getState(int id) {
				// Only id 4 has a state, so getListenerState(4) can be checked against "four".
				return id == 4 ? "four" : null;
			}
		});
		BEApplication.getApp().dispatchEvent(4, "x");
		assertEquals(Arrays.asList("4 x"), heard);
		assertEquals("four", BEApplication.getApp().getListenerState(4));
		// A library that is not there is logged, not thrown.
		BEApplication.loadNativeLibrary("absent");

		// The web and video screens hand themselves to the engine (300, 310), which builds them.
		WebActivity web = Robolectric.buildActivity(WebActivity.class,
				new Intent().putExtra("start_url", "about:blank")).setup().get();
		// The web screen's timer is cancelled so it does not run during the rest of the test.
		web.timer.cancel();
		assertNotNull(web.webView);
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
				new Intent().putExtra("video.path", "none.mp4")).setup().get();
		assertNotNull(video.surfaceView);
		// The video screen stays open after it is built, until event 311 is sent.
		assertFalse(video.isFinishing());
		// 311 plays the asset; there is no such asset, so the screen closes.
		App.nativeCall(video, 311, 0, 0, "", 0, 0, "", "", video.surfaceHolder, null);
		assertTrue(video.isFinishing());
	}
}
