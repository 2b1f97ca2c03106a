/*
 * Agree button handler for the consent dialog: stores ConsentState.AGREED through AppConsent, then
 * dismisses the dialog it was given.
 */
package com.telteza.base;

import android.app.Dialog;
import android.view.View;

final class AgreeClickListener implements View.OnClickListener {

	final Dialog dialog;
	final ConsentDialogTask task;

	AgreeClickListener(ConsentDialogTask task, Dialog dialog) {
		super();
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {

		AppConsent.saveConsentState(ConsentState.AGREED);

		dialog.dismiss();
	}
}
