// Stand-in for AppLovin's mediation adapter ad-view listener: no ad loads, so nothing is forwarded.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
