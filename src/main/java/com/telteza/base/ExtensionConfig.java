/*
 * Reads the semicolon-separated app.ext setting into the extension types that PartnerHost.initHost
 * loads as sub-hosts.
 */
package com.telteza.base;

import com.telteza.BELog;

import java.util.ArrayList;
import java.util.List;

final class ExtensionConfig {
   private int type;

   private ExtensionConfig(int type) {
      // Ids under 1000 are scaled as in PartnerHost.loadHost: 5 becomes 5000, while 5042 is kept.
      if (type < 1000) {
         type *= 1000;
      }

      this.type = type;
   }

   /**
    * Only the text before the first comma counts: "5,x;;12" yields 5000 and 12000, and the empty
    * entry is skipped. An unset setting gives an empty list. A non-numeric entry stops parsing,
    * and the entries read before it are kept.
    */
   static List parseExtensions() {
      ArrayList list = new ArrayList();

      try {
         String[] entries = AppInfo.getConfigStringOrEmpty("app.ext").split(";");
         int count = entries.length;

         for(int index = 0; index < count; ++index) {
            String entry = entries[index];
            if (entry.length() != 0) {
               list.add(new ExtensionConfig(Integer.parseInt(entry.split(",")[0])));
            }
         }
      } catch (Exception e) {
         BELog.e("Partner.parseExt", e);
      }

      return list;
   }

   public final int getType() {
      return this.type;
   }
}
