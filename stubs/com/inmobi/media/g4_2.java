// Stand-in for the InMobi SDK's internal com.inmobi.media.g4_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class g4_2 {
    public static void a(g4_2 self, Object arg, boolean value) {}
}
