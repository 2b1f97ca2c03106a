package com.telteza.base;

import android.content.DialogInterface;

/**
 * Closes the dialog, then opens the owner's url in a browser; the app keeps running.
 */
final class OpenBrowserClickListener implements DialogInterface.OnClickListener {
  final UpdateDialog owner;

  OpenBrowserClickListener(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    App.openWebBrowser(owner.url, 0);
  }
}
