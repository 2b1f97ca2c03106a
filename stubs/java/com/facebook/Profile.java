// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

/** Profile of the signed-in user; process-wide, set by a successful login, cleared by logOut. */
public final class Profile {
    private static Profile current;

    private final String id;
    private final String name;

    Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        synchronized (FacebookSdk.LOCK) {
            return current;
        }
    }

    static void setCurrent(Profile profile) {
        synchronized (FacebookSdk.LOCK) {
            current = profile;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Package-private here, but the SDK's Profile.getId() is public.
     */
    String getId() {
        return id;
    }
}
