// Stand-in for an AppLovin SDK internal class (com.applovin.impl.z1; not served): runs nothing.
package com.applovin.impl;

public class z1_2 {
    public static void b(com.applovin.impl.z1_2 owner, com.applovin.impl.y1 item, java.util.List<?> items) {}
}
