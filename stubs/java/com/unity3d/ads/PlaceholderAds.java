// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here. Not part of
// the SDK's API: the shared state of the stand-in classes (main-looper posting, the test switches
// set through UnityAds, the placements that hold a loaded ad, and the placeholder full-screen ad,
// a fullscreen solid-colour Dialog with a Close button).
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public final class PlaceholderAds {
    static volatile boolean noFill;
    static volatile boolean failShow;
    /** Placements whose load filled and that have not been shown since. */
    static final Set<String> loaded = new HashSet<>();
    private static volatile Shown shown;

    private PlaceholderAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** True while UnityAds.setTestNoFill(true) is in force; banners read it too. */
    public static boolean isNoFill() {
        return noFill;
    }

    static boolean isShowing() {
        return shown != null;
    }

    /**
     * Opens the placeholder full-screen ad on the activity (call on the main looper). onClosed
     * runs once, on the main looper, when it is closed by its Close button, Back or closeShown().
     */
    static void open(Activity activity, int colour, Runnable onClosed) {
        Shown s = new Shown(onClosed);
        shown = s;
        try {
            Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout root = new FrameLayout(activity);
            root.setBackgroundColor(colour);
            Button close = new Button(activity);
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
        synchronized (loaded) {
            loaded.clear();
        }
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
