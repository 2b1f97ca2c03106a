// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. Not part of the SDK's API: what InterstitialAd and RewardedVideoAd have in common. load()
// fills any placement with a placeholder ad (or onError(1001, "No Fill") while
// AudienceNetworkAds.setTestNoFill(true)). show() returns false unless an ad is loaded and none is
// showing (and while AudienceNetworkAds.setTestFailShow(true)); otherwise it opens a fullscreen
// solid-colour placeholder with a Close button on the Context when that is an Activity (else the
// ad stays open until AudienceNetworkAds.closeShownAd()), reports shown(), then closed() once it
// is closed. destroy() silences a load under way. Callbacks arrive on the main looper.
package com.facebook.ads;

import android.content.Context;

import standin.ads.PlaceholderAd;

abstract class PlaceholderFullScreenAd<L extends AdListener> implements Ad {
    private final Context context;
    final String placementId;
    private final int colour;
    private L listener;
    private volatile boolean loaded;
    private volatile boolean destroyed;

    PlaceholderFullScreenAd(Context context, String placementId, int colour) {
        this.context = context;
        this.placementId = placementId;
        this.colour = colour;
    }

    void load(L listener) {
        this.listener = listener;
        PlaceholderAd.post(() -> {
            if (destroyed) {
                return;
            }
            if (PlaceholderAds.noFill) {
                if (listener != null) {
                    listener.onError(this, PlaceholderAds.noFillError());
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Drops the ad: a load under way reports nothing and the ad can't be shown. */
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded || PlaceholderAds.failShow || PlaceholderAds.isShowing()) {
            return false;
        }
        loaded = false;
        L l = listener;
        PlaceholderAd.post(() -> {
            PlaceholderAds.open(context, colour, () -> {
                if (l != null) {
                    closed(l);
                }
            });
            if (l != null) {
                shown(l);
            }
        });
        return true;
    }

    /** Reports the placeholder shown to the ad's listener. */
    abstract void shown(L l);

    /** Reports the placeholder closed to the ad's listener. */
    abstract void closed(L l);
}
