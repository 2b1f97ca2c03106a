/*
 * Holds a permission request code and its result so that, when run, both reach the native side
 * along with the current App activity. All other arguments are left zero, empty or null.
 */
package com.telteza.base;

import com.telteza.BEApplication;

/** Passes two values to BEApplication.nativeMethod with command -106. */
final class NativePermissionResultRunnable implements Runnable {
  final int requestCode;
  final int result;

  NativePermissionResultRunnable(int requestCode, int result) {
    this.requestCode = requestCode;
    this.result = result;
  }

  @Override
  public final void run() {
    BEApplication.nativeMethod(
        App.getInstance().getActivity(),
        -106,
        requestCode,
        result,
        "",
        0,
        0,
        "",
        "",
        null,
        null);
  }
}
