package com.telteza;

import android.util.Log;

/**
 * The layer's logger: writes through android.util.Log every line at or above the level set
 * (android.util.Log priorities; App sets it from debug.internal.log.level).
 */
public final class BELog {
	private static final String TAG = "BELog";

	/**
	 * INFO by default, so DEBUG lines are dropped until setLevel lowers the threshold.
	 */
	private static int level = Log.INFO;

	public static void setLevel(int level) {
		BELog.level = level;
	}

	public static void d(String msg) {
		print(Log.DEBUG, TAG, msg, null);
	}

	public static void d(String tag, String msg) {
		print(Log.DEBUG, tag, msg, null);
	}

	public static void d(Class<?> clazz, String msg) {
		print(Log.DEBUG, clazz.getSimpleName(), msg, null);
	}

	public static void i(String msg) {
		print(Log.INFO, TAG, msg, null);
	}

	public static void w(String msg) {
		print(Log.WARN, TAG, msg, null);
	}

	public static void w(String tag, String msg) {
		print(Log.WARN, tag, msg, null);
	}

	public static void w(String msg, Throwable tr) {
		print(Log.WARN, TAG, msg, tr);
	}

	public static void w(Class<?> clazz, String msg) {
		print(Log.WARN, clazz.getSimpleName(), msg, null);
	}

	public static void e(String msg) {
		print(Log.ERROR, TAG, msg, null);
	}

	public static void e(String msg, Throwable tr) {
		print(Log.ERROR, TAG, msg, tr);
	}

	public static void e(String tag, String msg, Throwable tr) {
		print(Log.ERROR, tag, msg, tr);
	}

	private static void print(int priority, String tag, String msg, Throwable tr) {
		// Log priorities rise from VERBOSE through DEBUG, INFO and WARN to ERROR; anything under
		// the set level is dropped before the text is built.
		if (priority < level) {
			return;
		}
		// A null message (e.g. an exception without one) is logged as "null".
		String text = String.valueOf(msg);
		if (tr != null) {
			// The stack trace follows on its own line within the same entry.
			text += '\n' + Log.getStackTraceString(tr);
		}
		Log.println(priority, tag, text);
	}
}
