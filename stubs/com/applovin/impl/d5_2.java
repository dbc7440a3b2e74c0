// Stand-in for an AppLovin SDK internal class (com.applovin.impl.d5; not served): runs nothing.
package com.applovin.impl;

public class d5_2 {
    public static void e(com.applovin.impl.d5_2 owner, com.applovin.impl.r4 request, com.applovin.impl.q4.a_2 listener) {}
}
