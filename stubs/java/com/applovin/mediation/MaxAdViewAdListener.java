// Stand-in for AppLovin MAX (applovin-sdk): the ad service is not rebuilt here.
// Events of a banner view.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
