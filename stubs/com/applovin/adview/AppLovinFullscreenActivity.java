// Stand-in for AppLovin's full-screen ad activity (not served); never started here.
package com.applovin.adview;

public class AppLovinFullscreenActivity extends android.app.Activity {
    public static void c(com.applovin.adview.AppLovinFullscreenActivity activity, Long delayMs) {}
    public static void a(com.applovin.adview.AppLovinFullscreenActivity activity, com.applovin.impl.h2_2 presenter) {}
}
