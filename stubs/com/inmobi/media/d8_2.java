package com.inmobi.media;

import android.view.View;

/** Stand-in for an internal InMobi SDK type: the container of a native ad's views. */
public class d8_2 {
    /** A click on the view of an asset; ads never fill here, so there is no ad to report it to. */
    public static void a(d8_2 container, D7_2 asset, View view) {
    }
}
