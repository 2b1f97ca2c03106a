package com.telteza.base;

import android.content.DialogInterface;

/**
 * Confirming dismisses the dialog and sends a native signal.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {

	final ReviewDialogRunnable owner;

	ConfirmClickListener(ReviewDialogRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		UiEvents.queueEvent();
	}
}
