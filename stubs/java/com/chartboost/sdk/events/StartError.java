// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Why Chartboost.startWithAppId failed (the stand-in fails only on empty credentials).
package com.chartboost.sdk.events;

public class StartError {
    private final Code code;

    public StartError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "StartError{code=" + code + "}";
    }

    public enum Code {
        /**
         * This is the only code here, but the SDK's StartError.Code has more.
         */
        INVALID_CREDENTIALS
    }
}
