/*
 * showLoading posts this to the UI thread so the overlay is built there.
 */
package com.telteza.base;

final class ShowLoadingRunnable implements Runnable {
  @Override
  public final void run() {
    LoadingOverlay.showOverlay();
  }
}
