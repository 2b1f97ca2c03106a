// Stand-in for Google Mobile Ads (AdMob): the ad service is not rebuilt here. Not part of the SDK's
// API: the shared state and helpers of the stand-in classes (the test switches set through
// MobileAds, the fill/no-fill answer, and the placeholder full-screen ad, whose Dialog is
// standin.ads.PlaceholderAd's).
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.ads.rewarded.RewardItem;

import standin.ads.PlaceholderAd;

/**
 * Holds MobileAds' test switches and the one showing dialog. Loads answer on the main looper with
 * the ad or a code-1 no-fill. Each ad shows once: failures report code 2, and a success records
 * its dialog in shown until dismissed, then reports showed and any reward.
 */
public final class PlaceholderAds {
    static final String DOMAIN = "stand-in";

    static volatile boolean noFill;
    static volatile boolean failShow;
    static volatile Dialog shown;

    private PlaceholderAds() {
    }

    static LoadAdError noFillError() {
        return new LoadAdError(1, "no ad (test switch)", DOMAIN);
    }

    static boolean closeShown() {
        Dialog d = shown;
        if (d == null) {
            return false;
        }
        d.dismiss();
        return true;
    }

    /** Answers a full-screen load on the main looper with the ad: no-fill when the test switch says so. */
    public static <T> void load(final AdLoadCallback<T> callback, final T ad) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (noFill) {
                    callback.onAdFailedToLoad(noFillError());
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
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
            PlaceholderAd.post(new Runnable() {
                @Override
                public void run() {
                    showNow(activity, rewardListener);
                }
            });
        }

        private void showNow(Activity activity, OnUserEarnedRewardListener rewardListener) {
            if (failShow) {
                fail("show failed (test switch)");
                return;
            }
            if (used) {
                fail("already shown");
                return;
            }
            if (PlaceholderAd.liveActivity(activity) == null) {
                fail("no live activity");
                return;
            }
            if (shown != null) {
                fail("another ad is showing");
                return;
            }
            used = true;
            Dialog dialog = PlaceholderAd.dialog(activity, colour, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (shown == d) {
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
            // The reward is granted as soon as the ad shows, unlike the SDK, which waits until the
            // user earns it.
            if (rewarded && rewardListener != null) {
                rewardListener.onUserEarnedReward(new Reward());
            }
        }

        private void fail(String message) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(2, message, DOMAIN));
            }
        }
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
