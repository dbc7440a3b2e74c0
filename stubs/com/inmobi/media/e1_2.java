// Stand-in for the InMobi SDK's internal com.inmobi.media.e1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class e1_2 {
    public static void a(Object callback, Object value) {}
}
