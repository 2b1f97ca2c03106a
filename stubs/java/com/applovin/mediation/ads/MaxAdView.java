// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// A banner view. loadAd() fills, on the main looper, with a solid-colour child view filling the
// size the caller gave this view, and reports onAdLoaded; a click on it reports onAdClicked. With
// AppLovinSdk.setTestNoFill(true) it reports onAdLoadFailed (1, no ad) instead.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.PlaceholderAds;

import standin.ads.PlaceholderAd;

public class MaxAdView extends RelativeLayout {
    private static final int COLOUR = 0xFF3FBF7F;

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads once per call and never refreshes, unlike the SDK's MaxAdView, which auto-refreshes
     * loaded banners by default.
     */
    public void loadAd() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (PlaceholderAds.isNoFill()) {
                    if (listener != null) {
                        listener.onAdLoadFailed(adUnitId, PlaceholderAds.noFillError());
                    }
                    return;
                }
                final MaxAd ad = PlaceholderAds.ad("BANNER", adUnitId);
                View view = PlaceholderAd.fillBanner(MaxAdView.this, COLOUR,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked(ad);
                        }
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
