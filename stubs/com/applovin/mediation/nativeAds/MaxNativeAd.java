// Stand-in for the AppLovin SDK's com.applovin.mediation.nativeAds.MaxNativeAd (not served): called members only, doing nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {

}
