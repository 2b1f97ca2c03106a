/*
 * Holds a device identifier from the UTDevice library, starting from the value cached in
 * DataStorage under "ali-utdid". getUtdid therefore returns the last known value even when the
 * library is absent. init refreshes the value and caches it again whenever the library returns
 * non-null.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.ut.device.UTDevice;

public final class AliUtdid {
    private static String utdid;

    static {
        AliUtdid.utdid = "";
    }

    public static String getUtdid() {
        return AliUtdid.utdid;
    }

    public static boolean init() {
        AliUtdid.utdid = DataStorage.getString("ali-utdid", "");
        try {
            Class.forName("com.ut.device.UTDevice");
            final String utdid = UTDevice.getUtdid(App.getInstance().getApplication());
            if (utdid != null) {
                DataStorage.setString("ali-utdid", AliUtdid.utdid = utdid);
            }
            BELog.d("UDID_Ali " + AliUtdid.utdid);
            return true;
        }
        catch (Exception ex) {
            BELog.w("UDID_Ali " + ex.toString());
            return false;
        }
    }
}
