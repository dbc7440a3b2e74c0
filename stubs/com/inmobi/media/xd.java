// Stand-in for the InMobi SDK's internal com.inmobi.media.xd (not served): called members only, doing nothing.
package com.inmobi.media;

public class xd {
    public static void a(yd target) {}
}
