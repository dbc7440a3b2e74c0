// Stand-in for AppLovin's internal ad view controller (com.applovin.impl.adview.a; not served): shows nothing.
package com.applovin.impl.adview;

public class a_2 {
    public static void o(com.applovin.impl.adview.a_2 controller, String event, String data) {}
    public static void a(com.applovin.impl.adview.a_2 controller, android.view.MotionEvent event) {}
    public static void t(com.applovin.impl.adview.a_2 controller, android.webkit.WebView webView) {}
    public static void p(com.applovin.impl.adview.a_2 controller, com.applovin.sdk.AppLovinAd ad) {}
    public static void r(com.applovin.impl.adview.a_2 controller, int value) {}
}
