/*
 * Holds six lookup tables of partner ids and classes. getInstance lazily creates a
 * DefaultPartnerRegistry and returns that same object on every later call.
 */
package com.telteza.base;

public class PartnerRegistry {
   private static PartnerRegistry instance;
   protected Object[][] baseTable;
   protected Object[][] adsTable;
   protected Object[][] statsTable;
   protected Object[][] dataTable;
   protected Object[][] extraTable;
   protected Object[] classList;

   public PartnerRegistry() {
      // Every table starts empty rather than null, so a subclass that fills only some of them
      // still leaves zero-row tables for the rest.
      this.baseTable = new Object[0][];
      this.adsTable = new Object[0][];
      this.statsTable = new Object[0][];
      this.dataTable = new Object[0][];
      this.extraTable = new Object[0][];
      this.classList = new Object[0];
   }

   public static PartnerRegistry getInstance() {
      if (instance == null) {
         instance = new DefaultPartnerRegistry();
      }

      return instance;
   }

   /**
    * The getters return the arrays themselves, not copies, so a caller's edits change the
    * registry's own tables.
    */
   public final Object[][] getBaseTable() {
      return this.baseTable;
   }

   public final Object[][] getAdsTable() {
      return this.adsTable;
   }

   public final Object[][] getStatsTable() {
      return this.statsTable;
   }

   public final Object[][] getDataTable() {
      return this.dataTable;
   }

   public final Object[][] getExtraTable() {
      return this.extraTable;
   }

   public final Object[] getClassList() {
      return this.classList;
   }
}
