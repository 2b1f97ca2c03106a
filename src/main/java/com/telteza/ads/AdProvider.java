/*
 * Declares what an ad provider exposes: creation hooks for the activity and the application,
 * initialization, and availability, readiness, show and hide for each ad type.
 */
package com.telteza.ads;

import com.telteza.BEActivity;
import com.telteza.BEApplication;

public interface AdProvider {
    int providerId();

    boolean isAvailable(int adType);

    void onCreate(BEActivity activity);

    boolean onCreate(BEApplication application);

    void initialize();

    boolean isReady(int adType);

    void showAd(int adType, int adLocation, String adTag);

    void hideAd(int adType);
}
