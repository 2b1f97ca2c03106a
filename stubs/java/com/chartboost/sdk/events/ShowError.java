// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Error passed to an ad callback (null there means success); it says what went wrong.
package com.chartboost.sdk.events;

public class ShowError {
    private final String code;
    private final String message;

    public ShowError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ShowError{code=" + code + ", message=" + message + "}";
    }
}
