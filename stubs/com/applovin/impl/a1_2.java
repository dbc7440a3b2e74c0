// Stand-in for an AppLovin SDK internal class (com.applovin.impl.a1; not served): loads no ads.
package com.applovin.impl;

public class a1_2 {
    public static void c(com.applovin.impl.a1_2 loader, com.applovin.impl.sdk.ad.b_2 ad, adcallback.AdCallback callback) {}
    public static void a(com.applovin.impl.a1_2 loader, java.util.List<?> ads, adcallback.AdCallback callback) {}
}
