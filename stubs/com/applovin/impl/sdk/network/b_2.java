// Stand-in for AppLovin's internal postback service (not served): sends nothing.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void e(com.applovin.impl.sdk.network.b_2 service, com.applovin.impl.sdk.network.d_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {}
}
