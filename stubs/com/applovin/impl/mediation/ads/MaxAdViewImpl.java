// Stand-in for AppLovin MAX's MaxAdViewImpl (not served): shows no banner.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(com.applovin.impl.mediation.ads.MaxAdViewImpl view, com.applovin.impl.mediation.ads.a_2.a_3 listener, com.applovin.impl.h_2 ad) {}
}
