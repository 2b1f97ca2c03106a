/*
 * Opens a URL in a WebWindow, a WebActivity or an external viewer, chosen by the type code, using
 * the current App activity to create the window or start the activity.
 */
package com.telteza.base;

import android.content.Intent;
import android.net.Uri;

import com.telteza.WebActivity;

final class OpenUrlRunnable implements Runnable {
  final int type;
  final String url;

  OpenUrlRunnable(int type, String url) {
    this.type = type;
    this.url = url;
  }

  @Override
  public final void run() {
    // The last digit of the type picks the target: 1 web activity, 2 web window, else an external viewer.
    int urlType = type % 10;
    if (urlType == 2) {
      WebWindow win = new WebWindow(App.getInstance().getActivity(), url);
      // Only type 12 turns events on; type 2 or 22 also opens a window, but with events off.
      win.setEventsEnabled(type == 12);
      win.showWindow();
    } else if (urlType == 1) {
      Intent intent = new Intent(App.getInstance().getActivity(), WebActivity.class);
      intent.putExtra("start_url", url);
      App.getInstance().getActivity().startActivity(intent);
      // Passing 0 for both animations suppresses the activity switch animation.
      App.getInstance().getActivity().overridePendingTransition(0, 0);
    } else {
      // Any other last digit lands here, such as 0 from type 10, or a negative remainder from a
      // negative type.
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      App.getInstance().getActivity().startActivity(intent);
    }
  }
}
