// Stand-in for the InMobi SDK's internal com.inmobi.media.c0_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class c0_2 {
    public static void a(c0_2 self) {}
}
