// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// What initialization hands back (a type only here).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
