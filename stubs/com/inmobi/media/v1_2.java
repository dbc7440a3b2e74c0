// Stand-in for the InMobi SDK's internal com.inmobi.media.v1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class v1_2 {
    public static void a(v1_2 self) {}
}
