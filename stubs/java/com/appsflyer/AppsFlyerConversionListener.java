// Stand-in for AppsFlyer (com.appsflyer:af-android-sdk): the conversion listener type.
// The attribution server is not here, so no conversion data is ever delivered; the project only
// passes null for it. Written from the project's call sites (AppsFlyerStatistician) only.
package com.appsflyer;

/** Receiver of attribution results; none arrive here. */
public interface AppsFlyerConversionListener {
}
