// Stand-in for an AppLovin SDK internal class (com.applovin.impl.r1; not served): runs nothing.
package com.applovin.impl;

public class r1_2 {
    public static void o(com.applovin.impl.r1_2 owner, com.applovin.impl.b_2 item, com.applovin.impl.g4_2 task) {}
}
