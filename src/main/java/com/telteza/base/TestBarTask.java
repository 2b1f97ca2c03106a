package com.telteza.base;

import android.app.Activity;
import android.view.View;

/**
 * Runnable wrapper that passes the activity, titles and listener to App.addTestButtons when
 * run; requestCode is stored but not used in run.
 */
final class TestBarTask implements Runnable {

	final Activity activity;
	final String[] titles;
	final View.OnClickListener listener;
	/**
	 * Never read by run.
	 */
	final int requestCode;

	TestBarTask(Activity activity, String[] titles, View.OnClickListener listener, int requestCode) {
		super();
		this.activity = activity;
		this.titles = titles;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {

		// Runs on whichever thread executes this task; activity, titles and listener go to
		// App.addTestButtons as given.
		App.addTestButtons(activity, titles, listener);
	}
}
