/*
 * Handles the single button of MessageDialogRunnable's alert by dismissing it, with no other
 * effect.
 */
package com.telteza.base;

import android.content.DialogInterface;

final class MessageDialogOkListener implements DialogInterface.OnClickListener {
  final MessageDialogRunnable owner;

  MessageDialogOkListener(MessageDialogRunnable owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
