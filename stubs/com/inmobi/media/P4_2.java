// Stand-in for the InMobi SDK's internal com.inmobi.media.P4_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class P4_2 {
    public static void a(Q3_2 target) {}
}
