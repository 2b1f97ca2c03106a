// Stand-in for Google Mobile Ads (AdMob): the ad service is not rebuilt here. Not part of the SDK's
// API: the shared state and helpers of the stand-in classes (main-looper posting, the test
// switches set through MobileAds, the fill/no-fill answer, and the placeholder full-screen ad,
// a fullscreen solid-colour Dialog with a Close button).
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class PlaceholderAds {
    static final String DOMAIN = "com.google.android.gms.ads";

    static volatile boolean noFill;
    static volatile boolean failShow;
    static volatile Dialog shown;

    private PlaceholderAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.", DOMAIN);
    }

    static boolean closeShown() {
        Dialog d = shown;
        if (d == null) {
            return false;
        }
        d.dismiss();
        return true;
    }

    /** Answers a full-screen load on the main looper: no-fill when the test switch says so. */
    public static <T> void load(final AdLoadCallback<T> callback, final Fill<T> fill) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (noFill) {
                    callback.onAdFailedToLoad(noFillError());
                } else {
                    callback.onAdLoaded(fill.make());
                }
            }
        });
    }

    public interface Fill<T> {
        T make();
    }

    /** One placeholder full-screen ad; shown at most once. */
    public static final class FullScreen {
        private final boolean rewarded;
        private final int colour;
        private FullScreenContentCallback callback;
        private boolean used;

        public FullScreen(boolean rewarded, int colour) {
            this.rewarded = rewarded;
            this.colour = colour;
        }

        public void setCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(final Activity activity, final OnUserEarnedRewardListener rewardListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    showNow(activity, rewardListener);
                }
            });
        }

        private void showNow(Activity activity, OnUserEarnedRewardListener rewardListener) {
            if (failShow) {
                fail(0, "Internal error: the ad could not be shown.");
                return;
            }
            if (used) {
                fail(1, "The ad has already been shown.");
                return;
            }
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                fail(3, "The app is not in the foreground.");
                return;
            }
            if (shown != null) {
                fail(0, "Another full-screen ad is showing.");
                return;
            }
            used = true;
            final Dialog dialog = dialog(activity, colour);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (shown == dialog) {
                        shown = null;
                    }
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                }
            });
            shown = dialog;
            dialog.show();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (rewarded && rewardListener != null) {
                rewardListener.onUserEarnedReward(new Reward());
            }
        }

        private void fail(int code, String message) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(code, message, DOMAIN));
            }
        }
    }

    private static Dialog dialog(Activity activity, int colour) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(colour);
        Button close = new Button(activity);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(true);
        return dialog;
    }

    private static final class Reward implements RewardItem {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    }
}
