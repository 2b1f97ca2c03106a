/*
 * Dialog key listener that consumes every key event by returning true, so the dialog's own key
 * handling, including Back, does not run.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    final ReviewDialogRunnable dialogHost;

    ConsumeKeyListener(ReviewDialogRunnable host) {
        dialogHost = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
