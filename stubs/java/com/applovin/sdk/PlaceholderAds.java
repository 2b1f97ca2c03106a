// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here. Not part of the
// SDK's API: the shared state and helpers of the stand-in classes (main-looper posting, the test
// switches set through AppLovinSdk, the MaxAd/MaxError/MaxReward values, and the placeholder
// full-screen ad, a fullscreen solid-colour Dialog with a Close button).
package com.applovin.sdk;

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

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class PlaceholderAds {
    static volatile boolean noFill;
    static volatile boolean failShow;
    static volatile Dialog shown;

    private PlaceholderAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean isNoFill() {
        return noFill;
    }

    static boolean closeShown() {
        Dialog d = shown;
        if (d == null) {
            return false;
        }
        d.dismiss();
        return true;
    }

    public static MaxAd ad(final String format, final String adUnitId) {
        return new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd{format=" + format + ", adUnitId=" + adUnitId + ", network=placeholder}";
            }
        };
    }

    public static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override
            public String toString() {
                return "MaxError{code=" + code + ", message=" + message + "}";
            }
        };
    }

    public static MaxError noFillError() {
        return error(204, "No Fill");
    }

    /** One placeholder full-screen ad unit object (interstitial, rewarded or app open). */
    public static final class FullScreen {
        private final String format;
        private final String adUnitId;
        private final int colour;
        private Context context;
        private MaxAdListener listener;
        private boolean ready;
        private boolean destroyed;
        private Dialog dialog;

        public FullScreen(String format, String adUnitId, Context context, int colour) {
            this.format = format;
            this.adUnitId = adUnitId;
            this.context = context;
            this.colour = colour;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setListener(MaxAdListener listener) {
            this.listener = listener;
        }

        public boolean isReady() {
            return ready && !destroyed;
        }

        public void loadAd() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    MaxAdListener l = listener;
                    if (noFill) {
                        ready = false;
                        if (l != null) {
                            l.onAdLoadFailed(adUnitId, noFillError());
                        }
                        return;
                    }
                    ready = true;
                    if (l != null) {
                        l.onAdLoaded(ad(format, adUnitId));
                    }
                }
            });
        }

        public void showAd() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        showNow();
                    }
                }
            });
        }

        private void showNow() {
            final MaxAd ad = ad(format, adUnitId);
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (failShow) {
                fail(ad, -4205, "Ad display failed");
                return;
            }
            if (!ready) {
                fail(ad, -24, "Ad not ready");
                return;
            }
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                fail(ad, -1, "No activity to show the ad on");
                return;
            }
            if (shown != null) {
                fail(ad, -23, "Another full-screen ad is showing");
                return;
            }
            ready = false;
            final Dialog d = dialog(activity, colour);
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface di) {
                    if (shown == d) {
                        shown = null;
                    }
                    if (dialog == d) {
                        dialog = null;
                    }
                    if (!destroyed && listener != null) {
                        listener.onAdHidden(ad);
                    }
                }
            });
            dialog = d;
            shown = d;
            d.show();
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdDisplayed(ad);
            }
            if ("REWARDED".equals(format) && l instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener r = (MaxRewardedAdListener) l;
                r.onRewardedVideoStarted(ad);
                r.onRewardedVideoCompleted(ad);
                r.onUserRewarded(ad, new MaxReward() {
                    @Override
                    public String toString() {
                        return "MaxReward{amount=1, label=reward}";
                    }
                });
            }
        }

        private void fail(MaxAd ad, int code, String message) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, error(code, message));
            }
        }

        /** No more callbacks from this object; a placeholder it shows is taken down. */
        public void destroy() {
            destroyed = true;
            ready = false;
            if (dialog != null) {
                dialog.dismiss();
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
}
