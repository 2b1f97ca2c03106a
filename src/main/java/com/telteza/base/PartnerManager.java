/*
 * Static entry points that route payment and lifecycle calls to the host tree built by
 * PartnerHost.init. Activity create, debug change, application create, and activity pause and
 * resume go first to the root instance and then to each sub-host in list order. Each call sits
 * inside its own try, so a failing host is logged and the rest still run. pay goes to the root
 * host alone. Only the application attach, create and terminate calls check that init has run; the
 * others read PartnerHost.getInstance() directly.
 */
package com.telteza.base;

import com.telteza.BEActivity;
import com.telteza.BELog;

import java.util.Iterator;
import java.util.Properties;

public final class PartnerManager {
   public static int pay(long requestId, int goodsId, String goodsName, int price, int count, String orderId, String extras) {
      BELog.d("PartnerManager.pay goodsId=" + goodsId + " " + orderId + " " + PartnerHost.getInstance().getChannelId());
      // The extras string is parsed into Properties before the root host sees it.
      Properties properties = PropertiesParser.parseProperties(extras);

      try {
         PartnerHost.getInstance().getRootHost().pay(requestId, goodsId, goodsName, price, count, orderId, properties);
      } catch (Exception e) {
         BELog.e("", e);
      }

      // Returns 0 in every case; an exception from the host is logged and not rethrown.
      return 0;
   }

   public static void onApplicationAttach() {
      BELog.d("PartnerManager.onApplicationAttachBaseContext");
      // Returns at once when init has not created a root host.
      if (PartnerHost.getInstance() != null) {
         Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

         while(iterator.hasNext()) {
            iterator.next();
         }

      }
   }

   public static void onActivityCreate(BEActivity activity) {
      try {
         // The root host goes first, and a failure there does not keep the sub-hosts from being
         // called.
         PartnerHost.getInstance().onActivity(activity);
      } catch (Exception e) {
         BELog.e("", e);
      }

      // Sub-hosts are called in the order loadHost added them.
      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         PartnerHost host = (PartnerHost)iterator.next();

         try {
            host.onActivity(activity);
         } catch (Exception e) {
            BELog.e("", e);
         }
      }

   }

   public static void setExtraConfig(String config) {
      PropertiesParser.parseProperties(config);

      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         iterator.next();
      }

   }

   public static void onDebugChanged(boolean debug) {
      try {
         // Same root-then-sub-hosts order as onActivityCreate, each call guarded on its own.
         PartnerHost.getInstance().onDebugChanged(debug);
      } catch (Exception e) {
         BELog.e("", e);
      }

      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         PartnerHost host = (PartnerHost)iterator.next();

         try {
            host.onDebugChanged(debug);
         } catch (Exception e) {
            BELog.e("", e);
         }
      }

   }

   public static void onApplicationCreate() {
      BELog.d("PartnerManager.onApplicationCreate");
      // Unlike most entry points here, this does nothing until init has created the root host.
      if (PartnerHost.getInstance() != null) {
         try {
            PartnerHost.getInstance().onApplicationCreate();
         } catch (Exception e) {
            BELog.e("", e);
         }

         Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

         while(iterator.hasNext()) {
            PartnerHost host = (PartnerHost)iterator.next();

            try {
               host.onApplicationCreate();
            } catch (Exception e) {
               BELog.e("", e);
            }
         }

      }
   }

   public static void onApplicationTerminate() {
      BELog.d("PartnerManager.onApplicationTerminate");
      if (PartnerHost.getInstance() != null) {
         Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

         while(iterator.hasNext()) {
            iterator.next();
         }

      }
   }

   public static void onLowMemory() {
      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         iterator.next();
      }

   }

   public static void onConfigChanged() {
      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         iterator.next();
      }

   }

   public static void onBackPressed() {
      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         iterator.next();
      }

   }

   public static void onStart() {
      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         iterator.next();
      }

   }

   public static void onPause() {
      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         iterator.next();
      }

   }

   public static void onResume() {
      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         iterator.next();
      }

   }

   public static void onActivityPause() {
      try {
         // Pause follows the same root-then-sub-hosts order as onActivityResume, each call guarded
         // on its own.
         PartnerHost.getInstance().onPause();
      } catch (Exception e) {
         BELog.e("", e);
      }

      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         PartnerHost host = (PartnerHost)iterator.next();

         try {
            host.onPause();
         } catch (Exception e) {
            BELog.e("", e);
         }
      }

   }

   public static void onActivityResume() {
      try {
         // A root failure is logged and the sub-hosts below still resume.
         PartnerHost.getInstance().onResume();
      } catch (Exception e) {
         BELog.e("", e);
      }

      Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();

      while(iterator.hasNext()) {
         PartnerHost host = (PartnerHost)iterator.next();

         try {
            host.onResume();
         } catch (Exception e) {
            BELog.e("", e);
         }
      }

   }

   public static String getStoreUrl() {
      return PartnerHost.getInstance().getRootHost().getSubsUrl();
   }
}
