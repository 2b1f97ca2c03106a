// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// An error answer (a type here; toString gives code and message, 1 "no ad (test switch)" for no fill).
package com.applovin.mediation;

public interface MaxError {
}
