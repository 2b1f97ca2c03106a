package com.telteza.ads;

import com.telteza.base.App;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Calendar;

final class AppOpenSlot extends AdUnit {
    final AdmobAdapter adapter;
    long showRequestTime = 0L;
    AppOpenAd appOpenAd = null;

    public AppOpenSlot(AdmobAdapter admobAdapter, String unitIdsKey, String unitIdKey) {
        super(admobAdapter, 4, unitIdsKey, unitIdKey);
        this.adapter = admobAdapter;
    }

    @Override
    public final void onShow(int adLocation) {
        if (this.appOpenAd != null) {
            this.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
            this.appOpenAd.show(App.getInstance().getActivity());
            // An app-open ad shows once; a later request waits for the next load.
            this.appOpenAd = null;
            return;
        }
        // Not loaded yet: remember the request so the ad can be shown once it arrives.
        this.showRequestTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public final void onLoad() {
        loadAd();
    }

    @Override
    public final void onDestroy() {
        if (this.appOpenAd != null) {
            this.appOpenAd = null;
        }
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        // Loads with the application context, unlike the other slots.
        AppOpenAd.load(App.getInstance().getApplication(), nextUnitId(), this.adapter.buildAdRequest(), new AppOpenLoadCallback(this));
    }

    @Override
    public final boolean isLoaded() {
        return hasUnitIds();
    }
}
