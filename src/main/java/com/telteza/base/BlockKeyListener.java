/*
 * Dialog key listener that returns true for every key, so each key event, Back included, counts as
 * handled and never reaches the dialog's default handling.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BlockKeyListener implements DialogInterface.OnKeyListener {

	final ReviewDialogRunnable owner;

	BlockKeyListener(ReviewDialogRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		return true;
	}
}
