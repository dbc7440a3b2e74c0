// Stand-in for an AppLovin SDK internal class (com.applovin.impl.l2; not served): reports nothing.
package com.applovin.impl;

public class l2_2 {
    public static void B(com.applovin.mediation.MaxAdReviewListener listener, String creativeId, com.applovin.mediation.MaxAd ad) {}
    public static void i(boolean flag, com.applovin.mediation.MaxAdListener listener, String adUnitId, com.applovin.mediation.MaxError error) {}
    public static void J(boolean flag, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.nativeAds.MaxNativeAdView view, com.applovin.mediation.MaxAd ad) {}
    public static void y(boolean flag, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxReward reward) {}
    public static void m(boolean flag, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, String adUnitId, com.applovin.mediation.MaxError error) {}
    public static void v(boolean flag, com.applovin.mediation.MaxAdExpirationListener listener, com.applovin.mediation.MaxAd expired, com.applovin.mediation.MaxAd replacement) {}
    public static void l(boolean flag, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error) {}
}
