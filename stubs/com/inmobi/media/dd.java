// Stand-in for the InMobi SDK's internal com.inmobi.media.dd (not served): called members only, doing nothing.
package com.inmobi.media;

public class dd {
    public static void a(dd self) {}
}
