// Stand-in for the Chartboost SDK (chartboost-sdk 9.x): the ad service is not rebuilt here.
// Mediation details for an ad; the callers pass null (no mediation), so it holds nothing.
package com.chartboost.sdk;

public class Mediation {
}
