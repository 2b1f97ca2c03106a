/*
 * Identifier source backed by GoogleAdId (major ID) and AliUtdid (minor ID). sync starts both and
 * always returns true, so UdidManager stops at this source. The three uuid values are empty.
 */
package com.telteza.base;

public class UdidProvider implements UdidSource {

    @Override
    public boolean sync() {
        GoogleAdId.initGoogleAdId();
        AliUtdid.init();
        return true;
    }

    @Override
    public String getMajorId() {
        return GoogleAdId.getGoogleAdId();
    }

    @Override
    public String getMinorId() {
        return AliUtdid.getUtdid();
    }

    @Override
    public String getUuid1() {
        return "";
    }

    @Override
    public String getUuid2() {
        return "";
    }

    @Override
    public String getUuid3() {
        return "";
    }
}
