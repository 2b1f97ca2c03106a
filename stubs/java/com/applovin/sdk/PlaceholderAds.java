// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here. Not part of the
// SDK's API: the shared state and helpers of the stand-in classes (the test switches set through
// AppLovinSdk, the MaxAd/MaxError/MaxReward values, and the placeholder full-screen ad, whose
// Dialog is standin.ads.PlaceholderAd's).
package com.applovin.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import standin.ads.PlaceholderAd;

/**
 * Every FullScreen object reads the same two test switches and the same single shown Dialog, so
 * only one placeholder can be up at a time. Load and show both run later on the main looper.
 * showAd checks, in this order, the fail switch, a prior fill, a live Activity and another ad
 * showing, and each failure gives onAdDisplayFailed with code 2. The rewarded callbacks fire
 * straight after display, before the ad is closed. Dismissing the ad clears shown and sends
 * onAdHidden, except after destroy, which takes the ad down silently.
 */
public final class PlaceholderAds {
    static volatile boolean noFill;
    static volatile boolean failShow;
    static volatile Dialog shown;

    private PlaceholderAds() {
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
        return error(1, "no ad (test switch)");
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
            PlaceholderAd.post(new Runnable() {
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
            PlaceholderAd.post(new Runnable() {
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
            Activity activity = PlaceholderAd.liveActivity(context);
            if (failShow) {
                fail(ad, "show failed (test switch)");
                return;
            }
            if (!ready) {
                fail(ad, "not loaded");
                return;
            }
            if (activity == null) {
                fail(ad, "no live activity");
                return;
            }
            if (shown != null) {
                fail(ad, "another ad is showing");
                return;
            }
            ready = false;
            Dialog d = PlaceholderAd.dialog(activity, colour, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface di) {
                    if (shown == di) {
                        shown = null;
                    }
                    if (dialog == di) {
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

        private void fail(MaxAd ad, String message) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, error(2, message));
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
}
