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
      Integer two = 2;
      // The first key is an int array, not an Integer. The lookup in PartnerHost.createHost
      // accepts both forms.
      this.baseTable = new Object[][]{{GooglePlayPartner.timeouts, GooglePlayPartner.class}, {47, FacebookPartner.class}};
      Object[] admobEntry = new Object[]{1, new Object[]{AdmobAdapter.class}};
      Object[] facebookEntry = new Object[]{3, new Object[]{FacebookAdsAdapter.class}};
      Object[] appLovinEntry = new Object[]{13, new Object[]{AppLovinAdapter.class}};
      Integer five = Integer.valueOf(5);
      this.adsTable = new Object[][]{admobEntry, facebookEntry, appLovinEntry, {five, new Object[]{UnityAdsAdapter.class}}, {17, new Object[]{ChartboostAdapter.class}}};
      // The same id can appear in different tables, as 1, 2 and 5 do here. The tables are looked
      // up on their own, so this does not clash.
      this.statsTable = new Object[][]{{two, UMengStatistician.class}, {1, FirebaseStatistician.class}, {4, AppsFlyerStatistician.class}, {five, TenjinStatistician.class}};
      this.dataTable = new Object[][]{{two, FacebookSns.class}};
      this.extraTable = new Object[][]{{Integer.valueOf(1), FirebasePushAdapter.class}};
      this.classList = new Object[]{UdidProvider.class};
   }
}
