// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): one config value.
// The Remote Config server is not here; values come from FirebaseRemoteConfig's own store.
// Written from the project's call sites (RemoteConfigFetchListener) only.
package com.google.firebase.remoteconfig;

/** A remote config value; the project reads it as text only. */
public interface FirebaseRemoteConfigValue {
    String asString();
}
