// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. A banner: loadAd() fills it (on the main looper) with a plain solid-colour view of its
// size (BANNER_HEIGHT_50: the parent's width x 50dp), or answers onError(1001, "No Fill") while
// AudienceNetworkAds.setTestNoFill(true); onLoggingImpression follows once a filled banner is
// attached to a window. destroy() empties it and silences its listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import standin.ads.PlaceholderAd;

public class AdView extends RelativeLayout implements Ad {
    private static final int AD_COLOUR = 0xFF1565C0;

    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean destroyed;
    private boolean filled;
    private boolean impressionLogged;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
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
            int w = adSize.width < 0 ? LayoutParams.MATCH_PARENT : PlaceholderAd.px(this, adSize.width);
            LayoutParams lp = new LayoutParams(w, PlaceholderAd.px(this, adSize.height));
            lp.addRule(CENTER_IN_PARENT);
            View ad = PlaceholderAd.fillBanner(this, AD_COLOUR, lp);
            ad.setContentDescription("placeholder ad " + placementId);
            filled = true;
            impressionLogged = false;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
            logImpression();
        });
    }

    public void destroy() {
        destroyed = true;
        filled = false;
        listener = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logImpression();
    }

    private void logImpression() {
        if (filled && !impressionLogged && !destroyed && isAttachedToWindow() && listener != null) {
            impressionLogged = true;
            listener.onLoggingImpression(this);
        }
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
