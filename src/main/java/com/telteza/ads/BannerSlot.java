/*
 * Shows banners: creates an AdView sized as an anchored adaptive banner, places it in the
 * frameLayout from BannerAdBase, and loads it with the adapter's request. onLoad creates the
 * container before the first load; onDestroy empties the container and destroys the view.
 */
package com.telteza.ads;

import android.util.DisplayMetrics;
import android.view.Display;

import com.telteza.BELog;
import com.telteza.base.App;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class BannerSlot extends BannerAdBase {
    private AdView adView;
    final AdmobAdapter adapter;

    BannerSlot(AdmobAdapter admobAdapter, String unitIdsKey, String unitIdKey) {
        super(admobAdapter, unitIdsKey, unitIdKey);
        this.adapter = admobAdapter;
    }

    private AdSize computeAdSize() {
        // Ad width in dp from the screen width; in landscape it is capped
        // relative to the screen height.
        Display display = App.getInstance().getActivity().getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // In portrait, for example, 1080 px at density 2.75 gives a width of 392 dp.
        int adWidth = (int) (widthPixels / density);
        if (outMetrics.widthPixels > outMetrics.heightPixels) {
            // Example in landscape at 2400x1080 px, density 2.75: min(1911.6, 2400) × 0.45 / 2.75
            // gives a width of 312 dp.
            adWidth = (int) (Math.min(outMetrics.heightPixels * 1.77, widthPixels) * 0.45 / density);
        }

        // Anchored adaptive banner size for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(App.getInstance().getActivity(), adWidth);
        BELog.d(getAdTag() + " getAdSize " + outMetrics.widthPixels + "x" + outMetrics.heightPixels + " / " + density + " = " + adWidth + " -> " + adSize.toString());
        return adSize;
    }

    @Override
    public final void onLoad() {
        createBannerContainer();
        loadAd();
    }

    @Override
    public final void onDestroy() {
        if (this.adView != null) {
            // The view is taken out of the container before it is destroyed, and the field is then
            // nulled, so a second onDestroy does nothing.
            this.frameLayout.removeAllViews();
            this.adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        // Each load builds a fresh AdView with the unit id from nextUnitId and its own listener.
        this.adView = new AdView(App.getInstance().getActivity());
        this.adView.setAdUnitId(this.nextUnitId());
        this.adView.setAdSize(computeAdSize());
        this.adView.setAdListener(new BannerAdListener(this));
        this.frameLayout.addView(this.adView);
        this.adView.loadAd(this.adapter.buildAdRequest());
    }
}
