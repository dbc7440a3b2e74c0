// Stand-in for the InMobi SDK's internal com.inmobi.media.z0_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class z0_2 {
    public static void a(A0_2 target) {}
}
