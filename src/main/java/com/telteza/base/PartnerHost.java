/*
 * Base class for partner hosts, which take payment requests and lifecycle calls for one partner
 * channel. init builds a single root host: it looks up the service group in the registry's base
 * table, falls back to NoPaymentHost when nothing matches, sets the channel id and code, then
 * initHost loads a sub-host for each app.ext entry through loadHost. The thousands of a channel id
 * give the host type, so getType is channelId / 1000, and findByType matches sub-hosts on it.
 */
package com.telteza.base;

import android.content.Context;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class PartnerHost {
   /**
    * Root host built by init. It is null until then, and once it is set, later init calls do
    * nothing.
    */
   protected static PartnerHost instance;
   protected boolean enabled;
   /**
    * Full channel id whose thousands give the type, e.g. 5042 has type 5.
    */
   protected int channelId;
   public String channelCode;
   /**
    * Filled by loadHost, with at most one host per type, since loadHost reuses a match from
    * findByType.
    */
   protected List subHosts;
   protected PartnerHost rootHost;
   protected PartnerHost ownerHost;
   protected PartnerHost defaultHost;

   public PartnerHost() {
      this.enabled = true;
      this.channelId = 0;
      this.channelCode = "";
      this.subHosts = new ArrayList();
      // Root, owner and default host start out as the object itself.
      this.rootHost = this;
      this.ownerHost = this;
      this.defaultHost = this;
   }

   public static PartnerHost getInstance() {
      return instance;
   }

   public static void init(BEApplication application) {
      if (instance == null) {
         BELog.d("Partner.createHost");
         instance = createHost(AppInfo.getServiceGroup());
         if (instance == null) {
            instance = new NoPaymentHost();
         }

         // Set after construction, so getType returns 0 inside a subclass constructor.
         instance.channelId = AppInfo.getChannelIdOrDefault();
         instance.channelCode = AppInfo2.getMetaData(application, "CHANNEL_ID_PTR");
         instance.initHost(application);
      }

   }

   /**
    * Appends "label：value", preceded by a newline unless it is the first line. Null or empty
    * values are skipped, so unset fields leave no blank rows.
    */
   private static void appendLine(StringBuilder builder, String label, String value) {
      if (value != null && value.length() > 0) {
         if (builder.length() > 0) {
            builder.append("\n");
         }

         builder.append(label);
         builder.append("：");
         builder.append(value);
      }

   }

   /**
    * Scans every base-table row. Column 0 holds a single Integer id or an int[] of ids, and column
    * 1 holds the host class. The first matching row whose class instantiates wins. If newInstance
    * fails, the error is logged and the scan goes on, so null comes back only when no row both
    * matches and instantiates.
    */
   private static PartnerHost createHost(int type) {
      Object[][] table = PartnerRegistry.getInstance().getBaseTable();
      int rowCount = table.length;

      for(int row = 0; row < rowCount; ++row) {
         Object[] entry = table[row];

         int[] types;
         if (entry[0].getClass().isArray()) {
            types = (int[])entry[0];
         } else {
            types = new int[]{((Integer)entry[0]).intValue()};
         }

         int typeCount = types.length;

         for(int index = 0; index < typeCount; ++index) {
            if (type == types[index]) {
               try {
                  return (PartnerHost)((Class)entry[1]).newInstance();
               } catch (Exception e) {
                  BELog.e("Partner", new StringBuilder("createInstance(").append(type).append(")").toString(), e);
               }
            }
         }
      }

      return null;
   }

   public static String getAppKey() {
      return "";
   }

   public static String getAppSecret() {
      return "";
   }

   public static String buildGameInfo() {
      StringBuilder builder = new StringBuilder();
      BEActivity activity = App.getInstance().getActivity();
      appendLine(builder, "游戏名称", AppInfo2.getAppName(activity));
      appendLine(builder, "游戏类型", AppInfo.config.getProperty("serviceType", "益智"));
      String versionName = AppInfo2.getVersionName(activity);
      appendLine(builder, "版本号", versionName);
      appendLine(builder, "公司名称", AppInfo.config.getProperty("companyName", "示例游戏工作室"));
      appendLine(builder, "免责声明", AppInfo.config.getProperty("disclaimer", "本游戏的版权归游戏开发者所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场。"));
      // csTel and csMail default to empty and csQQ to null, so each is left out of the text when
      // unset.
      appendLine(builder, "客服电话", AppInfo.config.getProperty("csTel", ""));
      appendLine(builder, "客服信箱", AppInfo.config.getProperty("csMail", ""));
      appendLine(builder, "客服QQ", AppInfo.config.getProperty("csQQ"));
      return builder.toString();
   }

   public static String getPublicKey() {
      return "";
   }

   public static int getSdkVersion() {
      return -1;
   }

   private boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Linear search by getType. It returns null when no sub-host has that type, including when the
    * list is empty.
    */
   public final PartnerHost findByType(int type) {
      Iterator iterator = this.subHosts.iterator();

      PartnerHost host;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         host = (PartnerHost)iterator.next();
      } while(host.getType() != type);

      return host;
   }

   /**
    * Example: channel 5 becomes 5000, type 5; channel 5042 stays 5042, type 5. An existing
    * sub-host of that type is returned unchanged and keeps its own channel id. A new host gets the
    * full id before onContextReady. If it ends up disabled, it is not added and null is returned.
    * Null also comes back when no registry row matches.
    */
   public final PartnerHost loadHost(Context context, int channel) {
      int fullChannel = channel;
      if (channel < 1000) {
         fullChannel = channel * 1000;
      }

      channel = fullChannel / 1000;
      PartnerHost host = this.findByType(channel);
      if (host != null) {
         return host;
      } else {
         host = createHost(channel);
         if (host != null) {
            host.channelId = fullChannel;
            host.onContextReady(context);
            if (!host.isEnabled()) {
               return null;
            }

            this.subHosts.add(host);
         }

         return host;
      }
   }

   public final String getUrlByKey(String key) {
      // Answers from the root host: STORE_APP_URL gives its store URL, PUR_SUBS_URL its
      // subscription URL, and any other key an empty string.
      return "STORE_APP_URL".equals(key) ? this.getRootHost().getStoreUrl() : ("PUR_SUBS_URL".equals(key) ? this.getRootHost().getSubsUrl() : "");
   }

   public String getCode(Properties properties) {
      // Reads the property "c" + type + "_code", e.g. c5_code for type 5, and is null when absent.
      return properties.getProperty(new StringBuilder("c").append(this.getType()).append("_code").toString());
   }

   public abstract void pay(long requestId, int goodsId, String goodsName, int price, int count, String orderId, Properties extras);

   protected void enableHost(Context context) {
      // The base version only sets enabled. A subclass override can leave it false to opt out,
      // which initHost and loadHost check right after.
      this.enabled = true;
   }

   public abstract void onActivity(BEActivity activity);

   public void onDebugChanged(boolean debug) {
   }

   public final int getChannelId() {
      return this.channelId;
   }

   public void initHost(Context context) {
      this.enableHost(context);
      // Sub-hosts are loaded only while this host is still enabled after enableHost.
      if (this.isEnabled()) {
         Iterator iterator = ExtensionConfig.parseExtensions().iterator();

         while(iterator.hasNext()) {
            this.loadHost(context, ((ExtensionConfig)iterator.next()).getType());
         }
      }

   }

   public boolean evaluateApp(boolean showIntro) {
      return false;
   }

   public final int getType() {
      return this.channelId / 1000;
   }

   public void onContextReady(Context context) {
      this.enableHost(context);
   }

   public final List getSubHosts() {
      return this.subHosts;
   }

   public final PartnerHost getRootHost() {
      return this.rootHost;
   }

   public final PartnerHost getDefaultHost() {
      return this.defaultHost;
   }

   public abstract void onApplicationCreate();

   public void onPause() {
   }

   public void onResume() {
   }

   public String getStoreUrl() {
      return "";
   }

   public String getSubsUrl() {
      return "";
   }

   public boolean shareApp() {
      return false;
   }

   public final void showExchangeUnsupported() {
      // Posted to the UI thread because the runnable shows a Toast.
      App.getInstance().getActivity().runOnUiThread(new ExchangeUnsupportedToast(this));
   }
}
