// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): client settings.
// The Remote Config server is not here, so there is nothing to tune; the project only builds the
// defaults. Written from the project's call sites (FirebaseStatistician) only.
package com.google.firebase.remoteconfig;

/** Remote config client settings; only the defaults exist here. */
public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    /** Builds default settings. */
    public static class Builder {
        public Builder() {
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
