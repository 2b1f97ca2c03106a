// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// A filled ad (a type here; toString names its format and unit id).
package com.applovin.mediation;

public interface MaxAd {
}
