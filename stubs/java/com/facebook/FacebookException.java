// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

/** Error reported by the stand-in's login, share and invite flows. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
