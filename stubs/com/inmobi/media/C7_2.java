// Stand-in for the InMobi SDK's internal com.inmobi.media.C7_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class C7_2 {
    public static void a(C7_2 self, md value) {}
}
