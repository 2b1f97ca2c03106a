// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. Why a load failed: a code and a message (the stand-in answers 1001 "No Fill").
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
