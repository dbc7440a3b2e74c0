// Stand-in for Unity Ads' internal WebView (not served): shows no ad, so window insets pass through
// unchanged.
package com.unity3d.services.core.webview;

import android.view.View;
import viewcompat.WindowInsetsData;

public class WebView {
    public static WindowInsetsData a(WebView webView, View view, WindowInsetsData insets) {
        return insets;
    }
}
