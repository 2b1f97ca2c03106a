// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// A banner view. loadAd() fills, on the main looper, with a solid-colour child view of the set
// AdSize (dp), then reports loaded and an impression; a click on it reports onAdClicked. With
// MobileAds.setTestNoFill(true) it reports onAdFailedToLoad (code 1, no ad) instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.ads.PlaceholderAd;

public class AdView extends FrameLayout {
    private static final int COLOUR = 0xFF3F7FBF;

    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored in this stub; the SDK keeps the unit id and throws when it is set a second time.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final AdSize size = adSize;
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (PlaceholderAds.noFill) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(PlaceholderAds.noFillError());
                    }
                    return;
                }
                fill(size);
                if (adListener != null) {
                    adListener.onAdLoaded();
                    adListener.onAdImpression();
                }
            }
        });
    }

    private void fill(AdSize size) {
        View ad = PlaceholderAd.fillBanner(this, COLOUR,
                new LayoutParams(PlaceholderAd.px(this, size.widthDp()), PlaceholderAd.px(this, size.heightDp())));
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
