/*
 * Shows a dimmed, touch-blocking overlay with a rotating spinner over the current activity while
 * work is pending. showLoading and hideLoading are synchronized counters that post the real view
 * work to the UI thread. Only the first show posts ShowLoadingRunnable, which builds the view, and
 * only the last matching hide posts HideLoadingRunnable, which removes it. overlayView is the
 * handle these two runnables share.
 */
package com.telteza.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telteza.BEApplication;

public final class LoadingOverlay {
  static View overlayView;
  // Counts nested show calls; the overlay is removed when the count drops back to zero.
  private static int loadingCount = 0;

  /**
   * Example: show, show, hide leaves the count at 1 and the overlay visible. A second hide drops
   * the count to 0 and posts the removal.
   */
  public static synchronized void showLoading() {
    if (loadingCount == 0) {
      BEApplication.getApp().getActivity().runOnUiThread(new ShowLoadingRunnable());
    }
    loadingCount++;
  }

  public static synchronized void hideLoading() {
    // An unmatched hide is ignored, so the count never goes negative.
    if (loadingCount == 0) return;
    loadingCount--;
    if (loadingCount == 0) {
      BEApplication.getApp().getActivity().runOnUiThread(new HideLoadingRunnable());
    }
  }

  static void showOverlay() {
    createLoadingView();
  }

  /**
   * Adds views to the activity, so it has to run on the UI thread; showLoading posts it there
   * through ShowLoadingRunnable.
   */
  private static void createLoadingView() {
    Activity activity = BEApplication.getApp().getActivity();
    RelativeLayout layout = new RelativeLayout(activity);
    // Alpha 0x60 is 96 out of 255, so about 38% black lies over the content.
    layout.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
    activity.addContentView(
        layout, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    // Made clickable so taps land on the overlay instead of reaching the views beneath it.
    layout.setClickable(true);
    // Stored before the children are added, so HideLoadingRunnable later removes the whole layout
    // in one step.
    overlayView = layout;

    LinearLayout inner = new LinearLayout(activity);
    inner.setOrientation(LinearLayout.HORIZONTAL);
    RelativeLayout.LayoutParams innerParams =
        new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(inner, innerParams);

    ImageView spinner = new ImageView(activity);
    spinner.setImageResource(ResourceIds.getDrawable("be_loading"));
    inner.addView(
        spinner, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    // Pivots at half the spinner's own width and height, so it turns about its center once every
    // 2000 ms at constant speed.
    RotateAnimation anim =
        new RotateAnimation(0.0f, 359.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(2000L);
    // The spinner stops only when the overlay is removed.
    anim.setRepeatCount(Animation.INFINITE);
    anim.setInterpolator(new LinearInterpolator());
    spinner.startAnimation(anim);
  }
}
