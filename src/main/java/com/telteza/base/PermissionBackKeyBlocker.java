/*
 * Returns true for every key, back included, so the custom rationale dialog cannot be closed from
 * the keys and a button must be used.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PermissionBackKeyBlocker implements DialogInterface.OnKeyListener {
  final PermissionRationaleTask task;

  PermissionBackKeyBlocker(PermissionRationaleTask task) {
    this.task = task;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return true;
  }
}
