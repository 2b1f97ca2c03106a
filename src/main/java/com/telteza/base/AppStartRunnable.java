/*
 * Captures the App and the activity so that onActivityFocus is called with them only when this
 * runnable is executed.
 */
package com.telteza.base;

import com.telteza.BEActivity;

final class AppStartRunnable implements Runnable {
  final App app;
  final BEActivity activity;

  AppStartRunnable(App app, BEActivity activity) {
    this.app = app;
    this.activity = activity;
  }

  @Override
  public final void run() {
    app.onActivityFocus(activity);
  }
}
