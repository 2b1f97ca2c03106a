/*
 * Removes the loading overlay from its parent and clears the shared reference, so the next show
 * builds a new one. It does nothing if no overlay exists.
 */
package com.telteza.base;

import android.view.ViewGroup;

final class HideLoadingRunnable implements Runnable {
  @Override
  public final void run() {
    if (LoadingOverlay.overlayView != null) {
      ViewGroup parent = (ViewGroup) LoadingOverlay.overlayView.getParent();
      parent.removeView(LoadingOverlay.overlayView);
      LoadingOverlay.overlayView = null;
    }
  }
}
