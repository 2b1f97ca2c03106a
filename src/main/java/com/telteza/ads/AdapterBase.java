/*
 * Manages up to five ad slots, keyed by type number, for one ad provider, and starts loading them
 * only when two conditions both hold. A subclass may call setSdkNotReady early, and initialize()
 * records that the host asked for ads. Loading starts on whichever of initialize() or
 * setSdkReady() comes second: that call posts an InitRunnable to the activity's UI thread. Show,
 * hide, availability and readiness calls look up the slot by type, then do nothing or return false
 * when it is null.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.BaseAppListener;

public abstract class AdapterBase extends BaseAppListener implements AdProvider {
    protected int providerId = 0;
    /**
     * Starts true, so a provider that never calls setSdkNotReady begins loading as soon as
     * initialize() is called.
     */
    protected boolean sdkReady = true;
    protected boolean requested = false;
    protected String appKey;

    protected AdUnit bannerSlot, interstitialSlot, rewardedSlot, appOpenSlot, nativeSlot;

    /**
     * Type 1 is banner, 2 interstitial, 3 rewarded, 4 app-open and 5 native; any other number
     * gives null.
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
                return nativeSlot;
        }
        return null;
    }

    /**
     * Both flags must be true; each call that passes posts a new InitRunnable, so a second
     * initialize() after the SDK is ready starts the slot loads again.
     */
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
        App.getInstance().getActivity().runOnUiThread(new InitRunnable(this));
    }


    public final String providerName() {
        return Ads.providerName(providerId);
    }

    /**
     * True as soon as any one of the five slots exists and has unit ids.
     */
    protected final boolean hasAvailableAd() {
        for (int i = 1; i <= 5; i++) {
            AdUnit adSlot = getSlot(i);
            if (adSlot != null && adSlot.hasUnitIds()) {
                return true;
            }
        }
        return false;
    }

    protected final void setSdkNotReady() {
        this.sdkReady = false;
    }

    protected final void setSdkReady() {
        this.sdkReady = true;
        tryInitialize();
    }

    @Override
    public void hideAd(int adType) {
        // Exceptions from the slot are logged and swallowed, so a failing hide never reaches the
        // caller.
        try {
            AdUnit adSlot = getSlot(adType);
            if (adSlot != null) {
                adSlot.onHide();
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
    public boolean isAvailable(int adType) {
        AdUnit adSlot = getSlot(adType);
        return adSlot != null && adSlot.hasUnitIds();
    }

    @Override
    public boolean isReady(int adType) {
        AdUnit adSlot = getSlot(adType);
        return adSlot != null && adSlot.isLoaded();
    }

    @Override
    public int providerId() {
        return this.providerId;
    }

    @Override
    public void showAd(int adType, int adLocation, String adTag) {
        // As with hideAd, a slot exception is only logged; adTag is not passed to the slot.
        try {
            AdUnit adSlot = getSlot(adType);
            if (adSlot != null) {
                adSlot.onShow(adLocation);
            }
        } catch (Exception e) {
            BELog.e("", e);
        }
    }
}
