package com.telteza.base;

import com.telteza.BEApplication;

/** Passes two values to BEApplication.nativeMethod with command -106. */
final class NativeCallRunnable2 implements Runnable {
  /**
   * Sent unchanged as the two numeric arguments after the command code.
   */
  final int first;
  final int second;

  NativeCallRunnable2(int first, int second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // Only the two fields vary; every other argument is an empty string, zero or null.
    BEApplication.nativeMethod(
        App.getInstance().getActivity(),
        -106,
        first,
        second,
        "",
        0,
        0,
        "",
        "",
        null,
        null);
  }
}
