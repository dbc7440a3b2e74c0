// Stand-in for AppLovin's native ad (not served; none loads here).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
