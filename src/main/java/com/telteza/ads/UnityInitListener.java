/*
 * Receives the result of UnityAds.initialize. Success marks the adapter's SDK ready. Failure is
 * only logged, so the adapter stays in the not-ready state set before initialization.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

final class UnityInitListener implements IUnityAdsInitializationListener {
    final UnityAdsAdapter adapter;

    UnityInitListener(UnityAdsAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public final void onInitializationComplete() {
        BELog.d(adapter.providerName() + " AdsAdapter_Unity.onCreate initialize onInitializationComplete");
        adapter.setSdkReady();
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // Nothing here retries initialization.
        BELog.d(adapter.providerName() + " AdsAdapter_Unity.onCreate initialize onInitializationFailed" + " error=" + error + " " + message);
    }
}
