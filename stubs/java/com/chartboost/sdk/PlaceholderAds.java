// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here. Not
// part of the SDK's API: the shared state of the stand-in classes (main-looper posting, the test
// switches set through Chartboost, the Activity handed to Chartboost.startWithAppId, and the
// placeholder full-screen ad, a fullscreen solid-colour Dialog with a Close button).
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public final class PlaceholderAds {
    static volatile boolean noFill;
    static volatile boolean failShow;
    /** The Activity handed to Chartboost.startWithAppId (Interstitial/Rewarded get no Context). */
    static volatile Activity activity;
    private static volatile Shown shown;

    private PlaceholderAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean isNoFill() {
        return noFill;
    }

    public static boolean isFailShow() {
        return failShow;
    }

    public static boolean isShowing() {
        return shown != null;
    }

    /**
     * Opens the placeholder full-screen ad (call on the main looper): a Dialog on the start
     * Activity, or, with no usable Activity, an ad that stays open until closeShown(). onClosed
     * runs once, on the main looper, when it is closed by its Close button, Back or closeShown().
     */
    public static void open(int colour, Runnable onClosed) {
        Shown s = new Shown(onClosed);
        shown = s;
        Activity a = activity;
        if (a == null || a.isFinishing() || a.isDestroyed()) {
            return;
        }
        try {
            Dialog d = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout root = new FrameLayout(a);
            root.setBackgroundColor(colour);
            Button close = new Button(a);
            close.setText("Close");
            close.setTextColor(Color.BLACK);
            close.setOnClickListener(v -> d.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            d.setContentView(root);
            d.setOnDismissListener(x -> s.finish());
            d.show();
            s.dialog = d;
        } catch (RuntimeException e) {
            // No window to show on: the ad stays open until closeShown().
            s.dialog = null;
        }
    }

    /** Closes the shown full-screen ad; false when none is open. */
    static boolean closeShown() {
        Shown s = shown;
        if (s == null) {
            return false;
        }
        shown = null;
        if (s.dialog != null) {
            s.dialog.dismiss();
        }
        post(s::finish);
        return true;
    }

    static void reset() {
        noFill = false;
        failShow = false;
        activity = null;
        Shown s = shown;
        shown = null;
        if (s != null) {
            s.closed = true;
            if (s.dialog != null) {
                s.dialog.dismiss();
            }
        }
    }

    private static final class Shown {
        final Runnable onClosed;
        Dialog dialog;
        boolean closed;

        Shown(Runnable onClosed) {
            this.onClosed = onClosed;
        }

        void finish() {
            if (closed) {
                return;
            }
            closed = true;
            if (shown == this) {
                shown = null;
            }
            onClosed.run();
        }
    }
}
