/*
 * Returns true for every key, so a dialog using it ignores back and all other keys, leaving only
 * its buttons to close it.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateKeyBlocker implements DialogInterface.OnKeyListener {
  final UpdateDialog owner;

  UpdateKeyBlocker(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return true;
  }
}
