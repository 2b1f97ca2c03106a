/*
 * Handles completion of MobileAds.initialize. It logs each mediation adapter's name, description
 * and latency from the status map, then marks its AdmobAdapter ready.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

final class AdmobInitListener implements OnInitializationCompleteListener {
    final AdmobAdapter admobAdapter;

    AdmobInitListener(AdmobAdapter admobAdapter) {
        this.admobAdapter = admobAdapter;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        BELog.d(this.admobAdapter.providerName() + " AdsAdapter_Admob.onCreate initialize onInitializationComplete");
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterName : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(adapterName);
            BELog.d(this.admobAdapter.providerName() + String.format(" AdsAdapter_Admob.onCreate initialize Adapter name: %s, Description: %s, Latency: %d", adapterName, adapterStatus.getDescription(), adapterStatus.getLatency()));
        }
        // The only call in this code that clears the not-ready state set in AdmobAdapter.onCreate;
        // if initialize() was already requested, slot loading starts from here.
        this.admobAdapter.setSdkReady();
    }
}
