// Stand-in for AppLovin MAX's MaxAdPlacer (native ads placed in a list; not served): places no ads.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void a(com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer placer, int position) {}
    public static void b(com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer placer, Object ad, java.util.Collection<?> positions) {}
}
