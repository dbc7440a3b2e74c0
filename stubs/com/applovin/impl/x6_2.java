// Stand-in for an AppLovin SDK internal class (com.applovin.impl.x6; not served): records nothing.
package com.applovin.impl;

public class x6_2 {
    public static void b(com.applovin.impl.sdk.k_2 sdk, String event, com.applovin.impl.sdk.ad.b_2 ad) {}
}
