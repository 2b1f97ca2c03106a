package com.telteza.base;

import android.content.DialogInterface;

/**
 * Dismisses the dialog, then calls evaluateApp(false) on the stored host.
 */
final class ReviewConfirmAlertListener implements DialogInterface.OnClickListener {

	final ReviewDialogRunnable owner;

	ReviewConfirmAlertListener(ReviewDialogRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Dismissed first, so the dialog is already closed when evaluateApp(false) runs on the
		// host.
		dialog.dismiss();
		owner.host.evaluateApp(false);
	}
}
