/*
 * Plays a video URL in a VideoDialog, a VideoActivity or an external player, chosen by the exact
 * value of the type.
 */
package com.telteza.base;

import android.content.Intent;
import android.net.Uri;

import com.telteza.VideoActivity;

final class OpenVideoRunnable implements Runnable {
  final int type;
  final String url;

  OpenVideoRunnable(int type, String url) {
    this.type = type;
    this.url = url;
  }

  @Override
  public final void run() {
    // Unlike OpenUrlRunnable, the whole type is compared, so type 12 goes to the external player
    // rather than the dialog.
    if (this.type == 2) {
      new VideoDialog(App.getInstance().getActivity(), ResourceIds.getStyle("WebWindow_theme"), url).show();
    } else if (this.type == 1) {
      Intent intent = new Intent(App.getInstance().getActivity(), VideoActivity.class);
      intent.putExtra("video.path", url);
      App.getInstance().getActivity().startActivity(intent);
      App.getInstance().getActivity().overridePendingTransition(0, 0);
    } else {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW");
      // The video/mp4 MIME type lets the system offer video players for the URI.
      intent.setDataAndType(uri, "video/mp4");
      App.getInstance().getActivity().startActivity(intent);
    }
  }
}
