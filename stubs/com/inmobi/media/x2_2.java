// Stand-in for the InMobi SDK's internal com.inmobi.media.x2_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class x2_2 {
    public static void a(x2_2 self, android.view.View view) {}
}
