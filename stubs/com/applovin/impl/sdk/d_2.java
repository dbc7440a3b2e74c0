// Stand-in for the AppLovin SDK's internal com.applovin.impl.sdk.d_2 (not served): called members only, doing nothing.
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 self, c_2.a_2 value) {}
}
