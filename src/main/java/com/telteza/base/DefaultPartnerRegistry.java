/*
 * Fills the registry tables with the partners this build supports. A base row keys a host class by
 * a single id or an int array of ids. An ads row gives an array of adapter classes per id. Stats,
 * data and extra rows give one class per id, and classList is a flat list of classes.
 */
package com.telteza.base;

import com.telteza.ads.AdmobAdapter;
import com.telteza.ads.AppLovinAdapter;
import com.telteza.ads.ChartboostAdapter;
import com.telteza.ads.UnityAdsAdapter;
import com.telteza.statistics.AppsFlyerStatistician;
import com.telteza.statistics.FirebaseStatistician;
import com.telteza.statistics.TenjinStatistician;
import com.telteza.statistics.UMengStatistician;

public final class DefaultPartnerRegistry extends PartnerRegistry {
   // Each row maps a partner id (or an array of ids) to its implementing class(es).
   public DefaultPartnerRegistry() {
      // PartnerHost.createHost scans this table: id 47, or any id in
      // GooglePlayPartner.serviceGroups, selects the host class beside it.
      this.baseTable = new Object[][]{{GooglePlayPartner.serviceGroups, GooglePlayPartner.class}, {47, FacebookPartner.class}};
      this.adsTable = new Object[][]{{1, new Object[]{AdmobAdapter.class}}, {3, new Object[]{FacebookAdsAdapter.class}}, {13, new Object[]{AppLovinAdapter.class}}, {5, new Object[]{UnityAdsAdapter.class}}, {17, new Object[]{ChartboostAdapter.class}}};
      this.statsTable = new Object[][]{{2, UMengStatistician.class}, {1, FirebaseStatistician.class}, {4, AppsFlyerStatistician.class}, {5, TenjinStatistician.class}};
      this.dataTable = new Object[][]{{2, FacebookSns.class}};
      this.extraTable = new Object[][]{{1, FirebasePushAdapter.class}};
      this.classList = new Object[]{UdidProvider.class};
   }
}
