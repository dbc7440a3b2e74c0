// Stand-in for the InMobi SDK's internal com.inmobi.media.W1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class W1_2 {
    public static void a(W1_2 self) {}
}
