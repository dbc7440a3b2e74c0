// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.sdk.ad.b (an ad).
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object z(e_2 ad, com.applovin.impl.v4 adUnit) { return null; }
}
