// Stand-in for the InMobi SDK's internal com.inmobi.media.v8_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class v8_2 {
    public static void A(v8_2 self, boolean value) {}
}
