// Stand-in for the ironSource (LevelPlay) SDK's com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (not served): called members only, doing nothing.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd self) {}
    public static void e(LevelPlayNativeAd self, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
