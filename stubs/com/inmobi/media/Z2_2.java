// Stand-in for the InMobi SDK's internal com.inmobi.media.Z2_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class Z2_2 {
    public static void a(Z2_2 self) {}
}
