// Stand-in for the AppLovin SDK's internal com.applovin.impl.y3 (not served): called members only, doing nothing.
package com.applovin.impl;

public class y3 {
    public static void j(y3 self, boolean value) {}
}
