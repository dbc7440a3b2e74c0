// Stand-in for the InMobi SDK's internal com.inmobi.media.r1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class r1_2 {
    public static void b(String value) {}
    public static void b(k_2 target) {}
    public static void b(k_2 target, String value) {}
}
