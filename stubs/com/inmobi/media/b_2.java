// Stand-in for the InMobi SDK's internal com.inmobi.media.b_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class b_2 {
    public static void b(b_2 self) {}
}
