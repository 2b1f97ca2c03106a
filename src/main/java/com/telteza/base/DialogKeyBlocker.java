/*
 * Returns true for every key, so dialogs from DialogFactory never react to back or any other key.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyBlocker implements DialogInterface.OnKeyListener {
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return true;
  }
}
