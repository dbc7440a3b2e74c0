// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.mediation.ads.a (a MAX full-screen ad).
package com.applovin.impl.mediation.ads;

public class a_2 {
    /** Told of the full-screen ad's events. */
    public interface a_3 {
    }
}
