/*
 * Disagree button handler: declining ends the whole process through
 * BEApplication.terminateProcess, without storing any consent state.
 */
package com.telteza.base;

import android.view.View;

import com.telteza.BEApplication;

final class DisagreeClickListener implements View.OnClickListener {

	final ConsentDialogTask task;

	DisagreeClickListener(ConsentDialogTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void onClick(View v) {

		BEApplication.terminateProcess();
	}
}
