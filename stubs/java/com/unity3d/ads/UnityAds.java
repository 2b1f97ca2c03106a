// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here.
// Entry class: initialize() completes on the main looper; load() fills any placement with a
// placeholder ad; show() opens a fullscreen solid-colour placeholder with a Close button and reports
// start, then completion (COMPLETED) once it is closed. The static test controls at the end let a
// test's own call make loads answer no-fill, make shows fail, or close the ad that is showing.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.ads.PlaceholderAd;

public final class UnityAds {
    private static final int AD_COLOUR = 0xFF37474F;

    private UnityAds() {
    }

    /**
     * testMode is ignored in this stub; Unity Ads uses it to serve test ads instead of live ones.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        PlaceholderAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (gameId == null || gameId.isEmpty()) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT,
                        "Unity Ads: the game id is empty");
            } else {
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAds.noFill) {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL,
                            "No fill for placement " + placementId);
                }
                return;
            }
            synchronized (PlaceholderAds.loaded) {
                PlaceholderAds.loaded.add(placementId);
            }
            if (listener != null) {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions,
                            IUnityAdsShowListener listener) {
        PlaceholderAd.post(() -> {
            String failure = null;
            UnityAdsShowError error = null;
            if (PlaceholderAds.failShow) {
                error = UnityAdsShowError.INTERNAL_ERROR;
                failure = "The ad could not be shown";
            } else if (activity == null) {
                error = UnityAdsShowError.INVALID_ARGUMENT;
                failure = "No activity to show placement " + placementId + " on";
            } else if (PlaceholderAds.isShowing()) {
                error = UnityAdsShowError.ALREADY_SHOWING;
                failure = "Another ad is showing";
            } else {
                boolean ready;
                synchronized (PlaceholderAds.loaded) {
                    ready = PlaceholderAds.loaded.remove(placementId);
                }
                if (!ready) {
                    error = UnityAdsShowError.NOT_READY;
                    failure = "Placement " + placementId + " is not loaded";
                }
            }
            if (error != null) {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, error, failure);
                }
                return;
            }
            PlaceholderAds.open(activity, AD_COLOUR, () -> {
                if (listener != null) {
                    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                }
            });
            if (listener != null) {
                listener.onUnityAdsShowStart(placementId);
            }
        });
    }

    /** Test control: while true, every load (full-screen or banner) answers NO_FILL. */
    public static void setTestNoFill(boolean noFill) {
        PlaceholderAds.noFill = noFill;
    }

    /** Test control: while true, every show answers onUnityAdsShowFailure (INTERNAL_ERROR). */
    public static void setTestFailShow(boolean failShow) {
        PlaceholderAds.failShow = failShow;
    }

    /**
     * Test control: closes the full-screen placeholder ad that is showing, as its Close button does.
     * Returns false when none is showing. onUnityAdsShowComplete arrives on the main looper.
     */
    public static boolean closeShownAd() {
        return PlaceholderAds.closeShown();
    }

    /** Test control: both switches off, loaded placements and any shown ad forgotten (no callbacks). */
    public static void reset() {
        PlaceholderAds.reset();
    }

    /**
     * These enums hold fewer values in this stub than the SDK's do.
     */
    public enum UnityAdsInitializationError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY,
        ALREADY_SHOWING,
        INVALID_ARGUMENT,
        INTERNAL_ERROR
    }

    /**
     * This stub has only COMPLETED, so every close reports COMPLETED; the SDK also reports
     * SKIPPED.
     */
    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
