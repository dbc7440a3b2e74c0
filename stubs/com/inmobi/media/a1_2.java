// Stand-in for the InMobi SDK's internal com.inmobi.media.a1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class a1_2 {
    public static void a(a1_2 self) {}
    public static void a(a1_2 self, android.app.ApplicationExitInfo info) {}
}
