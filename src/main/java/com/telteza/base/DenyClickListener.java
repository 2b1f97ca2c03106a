package com.telteza.base;

import android.content.DialogInterface;

/**
 * Denying dismisses the dialog and marks the owner's session as not confirmed.
 */
final class DenyClickListener implements DialogInterface.OnClickListener {

	final ReviewDialogRunnable owner;

	DenyClickListener(ReviewDialogRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		owner.session.setConfirmed(false);
	}
}
