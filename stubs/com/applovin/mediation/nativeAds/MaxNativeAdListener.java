// Stand-in for AppLovin MAX's MaxNativeAdListener (not served).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdListener {
}
