package com.telteza.ads;

import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.BaseAppListener;

/**
 * Base for one ad provider. Slot loading starts only once both the SDK is ready and initialize()
 * has been requested, in either order.
 */
public abstract class AdapterBase extends BaseAppListener implements AdProvider {
    protected int providerKind = 0;
    protected boolean sdkReady = true;
    protected boolean requested = false;
    protected String providerLabel;

    protected AdUnit bannerSlot, interstitialSlot, rewardedSlot, appOpenSlot, spareSlot;

    /**
     * Maps ad type 1 to 5 to its slot; any other type, or a slot the provider never created, gives
     * null.
     */
    final AdUnit getSlot(int adType) {
        switch (adType) {
            case 1:
                return bannerSlot;
            case 2:
                return interstitialSlot;
            case 3:
                return rewardedSlot;
            case 4:
                return appOpenSlot;
            case 5:
                return spareSlot;
        }
        return null;
    }

    private void tryInitialize() {
        if (!sdkReady) {
            BELog.d(providerName() + " initialize blocked before sdk initialized.");
            return;
        }
        if (!requested) {
            BELog.d(providerName() + " initialize blocked before requested.");
            return;
        }
        BELog.d(providerName() + " initialize");
        // Slot loading creates views and ad objects, so it is posted to the activity's UI thread.
        App.getInstance().getActivity().runOnUiThread(new InitRunnable(this));
    }


    public final String providerName() {
        return Ads.providerName(providerKind);
    }

    protected final boolean hasAvailableAd() {
        for (int i = 1; i <= 5; i++) {
            AdUnit adSlot = getSlot(i);
            if (adSlot != null && adSlot.hasUnitIds()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets a subclass hold back loading until its SDK reports completion; sdkReady starts true for
     * providers without async setup.
     */
    protected final void setSdkNotReady() {
        this.sdkReady = false;
    }

    protected final void setSdkReady() {
        this.sdkReady = true;
        tryInitialize();
    }

    @Override
    public void hideAd(int i) {
        try {
            AdUnit adSlot = getSlot(i);
            if (adSlot != null) {
                adSlot.onActivityResume();
            }
        } catch (Exception e) {
            BELog.e("", e);
        }
    }

    @Override
    public void initialize() {
        this.requested = true;
        tryInitialize();
    }

    @Override
    public boolean isAvailable(int i) {
        AdUnit adSlot = getSlot(i);
        return adSlot != null && adSlot.hasUnitIds();
    }

    @Override
    public boolean isReady(int i) {
        AdUnit adSlot = getSlot(i);
        return adSlot != null && adSlot.isLoaded();
    }

    @Override
    public int providerId() {
        return this.providerKind;
    }

    @Override
    public void showAd(int i, int i2, String str) {
        try {
            AdUnit adSlot = getSlot(i);
            if (adSlot != null) {
                adSlot.onShow(i2);
            }
        } catch (Exception e) {
            BELog.e("", e);
        }
    }
}
