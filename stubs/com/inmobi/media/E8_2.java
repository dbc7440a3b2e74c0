// Stand-in for the InMobi SDK's internal com.inmobi.media.E8_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class E8_2 {
    public static void a(E8_2 self, android.view.View view) {}
}
