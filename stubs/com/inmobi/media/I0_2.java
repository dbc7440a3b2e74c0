// Stand-in for the InMobi SDK's internal com.inmobi.media.I0_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class I0_2 {
    public static void a(P7_2 target, Q0_2 value) {}
}
