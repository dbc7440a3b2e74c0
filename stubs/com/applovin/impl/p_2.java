// Stand-in for an AppLovin SDK internal class (com.applovin.impl.p, the mediation debugger's list; not served): opens nothing.
package com.applovin.impl;

public class p_2 {
    public static void a(com.applovin.impl.p_2 list, java.util.List<?> items, com.applovin.impl.sdk.k_2 sdk, com.applovin.impl.d2_2 section, com.applovin.impl.j2_2 item) {}
}
