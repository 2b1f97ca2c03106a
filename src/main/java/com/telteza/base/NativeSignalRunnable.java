/*
 * Makes one fixed native call on the current App activity. Besides the activity and the command,
 * the only non-empty argument is the string "1".
 */
package com.telteza.base;

import com.telteza.BEApplication;

/** Calls BEApplication.nativeMethod with command -150. */
final class NativeSignalRunnable implements Runnable {
  @Override
  public final void run() {
    BEApplication.nativeMethod(
        App.getInstance().getActivity(),
        -150,
        0L,
        0,
        "",
        0,
        0,
        "",
        "1",
        "",
        null);
  }
}
