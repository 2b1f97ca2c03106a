/*
 * Key listener attached to a dialog shown by UserStatusDialogTask.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final UserStatusDialogTask owner;

    DialogKeyListener(UserStatusDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        // Returning true marks every key event as handled, so the back key cannot dismiss the
        // dialog.
        return true;
    }
}
