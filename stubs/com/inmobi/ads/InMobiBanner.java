// Stand-in for the InMobi SDK's com.inmobi.ads.InMobiBanner (not served): called members only, doing nothing.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner banner, kotlin.jvm.functions.Function0<?> action) {}
}
