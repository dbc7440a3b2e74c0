// Stand-in for the InMobi SDK's internal com.inmobi.media.m3_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class m3_2 {
    public static void b(android.net.Network network) {}
}
