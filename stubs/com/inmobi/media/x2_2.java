// Stand-in for an InMobi SDK internal class (com.inmobi.media.x2, an ad view holder; not served):
// shows nothing.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class x2_2 {
    public static void a(x2_2 self, View view) {
    }

    public static void a(x2_2 holder, ViewGroup container, Nd view) {
    }
}
