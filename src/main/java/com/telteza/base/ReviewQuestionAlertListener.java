package com.telteza.base;

import android.content.DialogInterface;

/**
 * The question button dismisses the dialog and sends a native signal.
 */
final class ReviewQuestionAlertListener implements DialogInterface.OnClickListener {

	final ReviewDialogRunnable owner;

	ReviewQuestionAlertListener(ReviewDialogRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		// queueEvent takes no arguments, so this button always sends the same event; owner is not
		// read.
		UiEvents.queueEvent();
	}
}
