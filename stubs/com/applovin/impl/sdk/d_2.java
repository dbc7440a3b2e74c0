// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.sdk.d (the ad preloader): preloads nothing.
package com.applovin.impl.sdk;

import com.applovin.impl.t_2;

public class d_2 {
    public static void a(d_2 preloader, a_2 listener, c_2.a_2 result, t_2 zone, com.applovin.impl.sdk.ad.b_2 ad,
            String message) {
    }

    public static void b(d_2 preloader, c_2.a_2 result) {
    }

    /** Told when a preloaded ad is ready. */
    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String message);
    }
}
