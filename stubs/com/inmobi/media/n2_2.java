// Stand-in for an InMobi SDK internal class (com.inmobi.media.n2, the ad web view's loader; not
// served): loads no ad page.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public class n2_2 {
    public static void a(n2_2 loader, i2_2 adUnit, Handler handler, o2 client, WebView webView) {
    }

    public static void a(WebView webView) {
    }
}
