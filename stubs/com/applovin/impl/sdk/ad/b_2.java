// Stand-in for the AppLovin SDK's internal com.applovin.impl.sdk.ad.b_2 (not served): called members only, doing nothing.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object z(e_2 ad, com.applovin.impl.v4 adUnit) { return null; }
}
