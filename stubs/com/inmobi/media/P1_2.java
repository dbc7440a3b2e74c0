// Stand-in for an InMobi SDK internal class (com.inmobi.media.P1, an ad view; not served): shows nothing.
package com.inmobi.media;

public class P1_2 {
    public static void x(com.inmobi.media.P1_2 view, int value) {}
}
