/*
 * Returns true for every key, back included, for the AlertDialog version of the rationale, so only
 * its two buttons can close it.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PermissionBuilderKeyBlocker implements DialogInterface.OnKeyListener {
  final PermissionRationaleTask task;

  PermissionBuilderKeyBlocker(PermissionRationaleTask task) {
    this.task = task;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return true;
  }
}
