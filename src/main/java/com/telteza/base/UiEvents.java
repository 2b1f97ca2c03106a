/*
 * Hands work to the current activity, which must exist. queueEvent adds a NativeSignalRunnable to
 * the GL view queue; the other two methods post tasks to the UI thread.
 */
package com.telteza.base;

import android.app.Activity;

public final class UiEvents {

	public static int retryLimit = 3;

	public static void queueEvent() {

		App.getInstance().getActivity().queueGLViewEvent(new NativeSignalRunnable());
	}

	public static void postEventToUi(int action, String url) {

		Activity activity = App.getInstance().getActivity();

		activity.runOnUiThread(new UpdateDialog(action, url));
	}

	public static void showToast(String text) {

		Activity activity = App.getInstance().getActivity();

		activity.runOnUiThread(new UserStatusDialogTask(text));
	}
}
