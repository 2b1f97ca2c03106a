// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

/** Error of a graph request; the project only logs its toString(). */
public final class FacebookRequestError {
    private final int httpStatus;
    private final int errorCode;
    private final String errorType;
    private final String errorMessage;

    FacebookRequestError(int httpStatus, int errorCode, String errorType, String errorMessage) {
        this.httpStatus = httpStatus;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "FacebookRequestError[httpStatus=" + httpStatus + ", errorCode=" + errorCode
                + ", errorType=" + errorType + ", errorMessage=" + errorMessage + "]";
    }
}
