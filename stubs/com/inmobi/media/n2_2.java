// Stand-in for the InMobi SDK's internal com.inmobi.media.n2_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class n2_2 {
    public static void a(android.webkit.WebView webView) {}
}
