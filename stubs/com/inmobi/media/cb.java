// Stand-in for the InMobi SDK's internal com.inmobi.media.cb (not served): called members only, doing nothing.
package com.inmobi.media;

public class cb {
    public static void a(cb self) {}
}
