// Stand-in for an InMobi SDK internal class (com.inmobi.media.d8, the container of a native ad's
// views; not served): ads never fill here, so it renders nothing and reports no clicks.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class d8_2 {
    /** A click on the view of an asset; there is no ad to report it to. */
    public static void a(d8_2 container, D7_2 asset, View view) {
    }

    public static void a(d8_2 renderer, j8_2 ad, ViewGroup container) {
    }
}
