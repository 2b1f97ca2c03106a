// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the ad service is not rebuilt here.
// A banner size in dp. The anchored adaptive size keeps the asked width and takes a banner
// height for it: 90 dp from 728 dp wide (tablets), else 50 dp (phones).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed heights here; the SDK works the height out from the device's screen.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    int widthDp() {
        return width;
    }

    int heightDp() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
