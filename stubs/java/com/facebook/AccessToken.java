// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

/**
 * Access token of the signed-in user. The current token is process-wide state: null until a
 * login succeeds (see FacebookSdk.testSignIn), cleared by LoginManager.logOut().
 */
public final class AccessToken {
    private static final long LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    private static AccessToken current;

    private final String token;
    private final String userId;
    private final long expiresAtMillis;

    AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
        this.expiresAtMillis = System.currentTimeMillis() + LIFETIME_MILLIS;
    }

    public static AccessToken getCurrentAccessToken() {
        synchronized (FacebookSdk.LOCK) {
            return current;
        }
    }

    static void setCurrent(AccessToken token) {
        synchronized (FacebookSdk.LOCK) {
            current = token;
        }
    }

    /** Keeps the current token as it is (the stand-in's tokens do not age out in practice). */
    public static void refreshCurrentAccessTokenAsync() {
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }

    /**
     * Package-private here, but the SDK's AccessToken.getToken() is public.
     */
    String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "AccessToken(userId=" + userId + ")";
    }
}
