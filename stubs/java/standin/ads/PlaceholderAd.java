// A shared part of the ad-network stand-ins (AdMob, AppLovin MAX, Unity Ads, Chartboost, Audience
// Network), not any SDK's API: the mechanics their placeholder ads have in common. Main-looper
// posting, the Activity an ad may show on, the fullscreen solid-colour Dialog with a Close button,
// the solid-colour banner view, and Screen, the one full-screen ad a network has open.
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public final class PlaceholderAd {
    private PlaceholderAd() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The context as an Activity a dialog can go on; null when it is none, finishing or destroyed. */
    public static Activity liveActivity(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity a = (Activity) context;
        return a.isFinishing() || a.isDestroyed() ? null : a;
    }

    /**
     * The placeholder full-screen ad, not yet shown: a fullscreen Dialog of the colour with a Close
     * button at its top end. Its Close button, Back and dismiss() all run onDismiss.
     */
    public static Dialog dialog(Activity activity, int colour, DialogInterface.OnDismissListener onDismiss) {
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
        d.setOnDismissListener(onDismiss);
        return d;
    }

    /** Pixels for dp on the view's display. */
    public static int px(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** Fills the banner with one solid-colour view laid out by lp (its only child); returns it. */
    public static View fillBanner(ViewGroup banner, int colour, ViewGroup.LayoutParams lp) {
        banner.removeAllViews();
        View ad = new View(banner.getContext());
        ad.setBackgroundColor(colour);
        banner.addView(ad, lp);
        return ad;
    }

    /** The full-screen placeholder ad a network has open (one per network, at most one at a time). */
    public static final class Screen {
        private volatile Shown shown;

        public boolean isShowing() {
            return shown != null;
        }

        /**
         * Opens the placeholder full-screen ad (call on the main looper): a Dialog on the activity,
         * or, with none (null) or no window to show on, an ad that stays open until close().
         * onClosed runs once, on the main looper, when it is closed by its Close button, Back or close().
         */
        public void open(Activity activity, int colour, Runnable onClosed) {
            Shown s = new Shown(onClosed);
            shown = s;
            if (activity == null) {
                return;
            }
            try {
                Dialog d = dialog(activity, colour, x -> s.finish());
                d.show();
                s.dialog = d;
            } catch (RuntimeException e) {
                // No window to show on: the ad stays open until close().
                s.dialog = null;
            }
        }

        /** Closes the open full-screen ad; false when none is open. */
        public boolean close() {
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

        /** Forgets the open ad, if any, and takes its Dialog down without its onClosed. */
        public void forget() {
            Shown s = shown;
            shown = null;
            if (s != null) {
                s.closed = true;
                if (s.dialog != null) {
                    s.dialog.dismiss();
                }
            }
        }

        private final class Shown {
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
}
