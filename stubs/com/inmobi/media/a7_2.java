// Stand-in for the InMobi SDK's internal com.inmobi.media.a7_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class a7_2 {
    public static void a(a7_2 self) {}
}
