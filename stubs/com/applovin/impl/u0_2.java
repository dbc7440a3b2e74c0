// Stand-in for an AppLovin SDK internal class (com.applovin.impl.u0; not served): shows nothing.
package com.applovin.impl;

public class u0_2 {
    public static void b(com.applovin.impl.u0_2 owner, com.applovin.impl.q0_2 flow, android.app.Activity activity) {}
}
