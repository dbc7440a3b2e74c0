// Stand-in for AppLovin MAX's MaxFullscreenAdImpl (not served): shows no ad.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {

    /** The full-screen ad's listener wrapper: forwards nothing. */
    public static class b_2 {
        public static void a(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2 wrapper, String adUnitId, com.applovin.mediation.MaxError error) {}
    }
}
