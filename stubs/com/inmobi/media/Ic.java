// Stand-in for the InMobi SDK's internal com.inmobi.media.Ic (not served): called members only, doing nothing.
package com.inmobi.media;

public class Ic {
    public static void a(Ic self, Object value) {}
}
