// Stand-in for the InMobi SDK's internal com.inmobi.media.C1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class C1_2 {
    public static void a(C1_2 self) {}
    public static void a(C1_2 self, android.widget.RelativeLayout layout) {}
}
