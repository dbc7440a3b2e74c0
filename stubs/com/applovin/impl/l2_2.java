// Stand-in for an AppLovin SDK internal class (com.applovin.impl.l2; not served): reports nothing.
package com.applovin.impl;

public class l2_2 {
    public static void B(com.applovin.mediation.MaxAdReviewListener listener, String creativeId, com.applovin.mediation.MaxAd ad) {}
}
