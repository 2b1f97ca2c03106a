package com.telteza.base;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the owner is not used.
 */
final class DismissClickListener2 implements DialogInterface.OnClickListener {
  final UpdateDialog owner;

  DismissClickListener2(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
