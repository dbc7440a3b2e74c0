// Stand-in for the InMobi SDK's internal com.inmobi.media.F_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class F_2 {
    public static void a(I_2 target) {}
}
