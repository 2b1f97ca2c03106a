/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.telteza.base;

import android.content.DialogInterface;

final class ReviewCancelAlertListener implements DialogInterface.OnClickListener {
    final ReviewDialogRunnable dialogHost;

    ReviewCancelAlertListener(ReviewDialogRunnable host) {
        dialogHost = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
