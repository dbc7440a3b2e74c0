// Stand-in for the InMobi SDK's internal com.inmobi.media.w4 (not served): called members only, doing nothing.
package com.inmobi.media;

public class w4 {
    public static void a(w4 self) {}
}
