// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.sdk.c (the ad-load helper).
package com.applovin.impl.sdk;

public class c_2 {
    /** A load result. */
    public static class a_2 {
    }

    /** Told of a load result. */
    public interface b_2 {
        void a(a_2 result);
    }

    /** Told when an ad is ready. */
    public interface c_3 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}
