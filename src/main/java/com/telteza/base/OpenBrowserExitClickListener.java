package com.telteza.base;

import android.content.DialogInterface;

import com.telteza.BEApplication;

/**
 * Opens the owner's url in a browser, then ends the process.
 */
final class OpenBrowserExitClickListener implements DialogInterface.OnClickListener {
  final UpdateDialog owner;

  OpenBrowserExitClickListener(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The browser is started before the process ends, so the launch request is already sent.
    App.openWebBrowser(owner.url, 0);
    BEApplication.terminateProcess();
  }
}
