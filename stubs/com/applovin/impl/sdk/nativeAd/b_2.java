// Stand-in for AppLovin's internal native ad loader (com.applovin.impl.sdk.nativeAd.b; not served): loads nothing.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(com.applovin.impl.sdk.nativeAd.b_2 loader, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl ad) {}
}
