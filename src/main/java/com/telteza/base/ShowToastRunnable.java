/*
 * Builds and shows the toast when run, so AppInfo2.showToast can hand it to runOnUiThread from any
 * thread.
 */
package com.telteza.base;

import android.app.Activity;
import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
  final Activity activity;
  final CharSequence message;
  final int duration;

  ShowToastRunnable(Activity activity, CharSequence message, int duration) {
    this.activity = activity;
    this.message = message;
    this.duration = duration;
  }

  @Override
  public final void run() {
    Toast.makeText(activity, message, duration).show();
  }
}
