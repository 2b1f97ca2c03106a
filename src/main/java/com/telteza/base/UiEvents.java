package com.telteza.base;

import android.app.Activity;

/**
 * Dialog tasks run on the UI thread, and native signals go to the GL view queue.
 */
public final class UiEvents {

	public static int retryLimit = 3;

	public static void queueEvent() {

		App.getInstance().getActivity().queueGLViewEvent(new NativeSignalRunnable());
	}

	public static void postEventToUi(int type, String text) {

		Activity a = App.getInstance().getActivity();

		a.runOnUiThread(new UpdateDialog(type, text));
	}

	public static void showToast(String text) {

		Activity a = App.getInstance().getActivity();

		a.runOnUiThread(new UserStatusDialogTask(text));
	}
}
