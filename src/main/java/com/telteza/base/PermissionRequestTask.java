package com.telteza.base;

import android.app.Activity;
import android.view.View;

/**
 * Runnable wrapper that passes the activity, permissions and listener to App.addTestButtons when
 * run; requestCode is stored but not used in run.
 */
final class PermissionRequestTask implements Runnable {

	final Activity activity;
	final String[] permissions;
	final View.OnClickListener listener;
	final int requestCode;

	PermissionRequestTask(Activity activity, String[] permissions, View.OnClickListener listener, int requestCode) {
		super();
		this.activity = activity;
		this.permissions = permissions;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {

		App.addTestButtons(activity, permissions, listener);
	}
}
