// Stand-in for the InMobi SDK's internal com.inmobi.media.E1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class E1_2 {
    public static void a(E1_2 self) {}
}
