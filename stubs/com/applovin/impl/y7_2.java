// Stand-in for an AppLovin SDK internal class (com.applovin.impl.y7; not served): sends nothing.
package com.applovin.impl;

public class y7_2 {
    public static void f(com.applovin.impl.y7_2 owner, com.applovin.impl.sdk.network.e_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {}
}
