/*
 * Starts the launcher activity as Android would and builds a plain-text report of the result. The
 * report covers standalone or embedded mode and whether App registered the activity, the partner
 * host and its sub-hosts, and the ad slots that have a provider. It also covers whether the
 * activity is still alive, every "engine" log line, and the visible view tree including shown
 * dialogs. GameStartTest checks this report; start only prints it.
 */
package com.telteza;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteza.ads.Ads;
import com.telteza.base.App;
import com.telteza.base.PartnerHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game as Android does (application, then the launcher activity through create, start
 * and resume) with the engine settings given by -Dengine.settings, and prints what the game
 * received and what the screen shows. Run: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	/**
	 * A slot is listed when isAvailable holds for any second argument from 1 to 3.
	 */
	private static final int[] AD_SLOTS = {1, 3, 5, 13, 17};

	@Test
	public void start() {
		System.out.println(startGame());
	}

	public static String startGame() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Idles so the work posted during start has run before anything is read.
		ShadowLooper.idleMainLooper();
		StringBuilder out = new StringBuilder();
		App app = App.getInstance();
		out.append("App: ").append(app.isStandalone() ? "standalone" : "embedded").append(" mode, activity ")
				.append(app.getActivity() == activity ? "registered" : "NOT registered").append('\n');
		out.append("Partner host: ").append(PartnerHost.getInstance().getClass().getSimpleName());
		for (Object sub : PartnerHost.getInstance().getSubHosts()) {
			out.append(", sub-host ").append(sub.getClass().getSimpleName());
		}
		out.append('\n').append("Ad providers:");
		for (int slot : AD_SLOTS) {
			if (Ads.isAvailable(slot, 1) || Ads.isAvailable(slot, 2) || Ads.isAvailable(slot, 3)) {
				out.append(' ').append(slot);
			}
		}
		// The activity is finishing when start-up asked to end the process, as with the mismatched
		// settings of AppInfoMismatchTest.
		out.append('\n').append("Process alive after AppInfo.checkAppInfo: ")
				.append(!activity.isFinishing()).append('\n');
		out.append("The game received:\n");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("engine")) {
			out.append("  ").append(item.msg).append('\n');
		}
		out.append("The screen shows:\n");
		describe(activity.getWindow().getDecorView(), "  ", out);
		// The shadow also keeps dialogs that were shown and then closed, so only those still
		// showing are described.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				out.append("  dialog:\n");
				describe(dialog.getWindow().getDecorView(), "    ", out);
			}
		}
		return out.toString();
	}

	private static void describe(View view, String indent, StringBuilder out) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		out.append(indent).append(view.getClass().getSimpleName());
		// A text view adds its text only when the text is not empty.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		out.append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Each level of children is indented two more spaces.
				describe(group.getChildAt(i), indent + "  ", out);
			}
		}
	}
}
