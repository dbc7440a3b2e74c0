// Stand-in for an AppLovin SDK internal class (com.applovin.impl.o, the mediation debugger's list; not served): opens nothing.
package com.applovin.impl;

public class o_2 {
    public static void d(com.applovin.impl.o_2 list, com.applovin.impl.sdk.k_2 sdk, com.applovin.impl.m_2 adapter, com.applovin.impl.d2_2 section, com.applovin.impl.j2_2 item) {}
}
