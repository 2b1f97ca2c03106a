// Stand-in for the Unity Ads SDK (unity-ads 4.x): the ad service is not rebuilt here.
// A banner: load() fills it (on the main looper) with a plain solid-colour view of the asked size
// in dp, or answers no-fill while UnityAds.setTestNoFill(true) is in force; onBannerShown follows
// once a filled banner is attached to a window. destroy() empties it and silences its listener.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.unity3d.ads.PlaceholderAds;

import standin.ads.PlaceholderAd;

public class BannerView extends RelativeLayout {
    private static final int AD_COLOUR = 0xFF607D8B;

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;
    private boolean destroyed;
    private boolean filled;
    private boolean shownReported;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(() -> {
            if (destroyed) {
                return;
            }
            if (PlaceholderAds.isNoFill()) {
                if (listener != null) {
                    listener.onBannerFailedToLoad(this, new BannerErrorInfo(
                            "No fill for placement " + placementId, BannerErrorCode.NO_FILL));
                }
                return;
            }
            LayoutParams lp = new LayoutParams(PlaceholderAd.px(this, size.width), PlaceholderAd.px(this, size.height));
            lp.addRule(CENTER_IN_PARENT);
            PlaceholderAd.fillBanner(this, AD_COLOUR, lp);
            filled = true;
            shownReported = false;
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
            reportShown();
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
        reportShown();
    }

    private void reportShown() {
        if (filled && !shownReported && !destroyed && isAttachedToWindow() && listener != null) {
            shownReported = true;
            listener.onBannerShown(this);
        }
    }

    /**
     * This stub never calls onBannerClick or onBannerLeftApplication; the SDK calls them after a
     * tap on the banner.
     */
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
