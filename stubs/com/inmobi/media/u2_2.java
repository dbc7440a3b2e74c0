// Stand-in for an InMobi SDK internal class (com.inmobi.media.u2; not served): its posted task does nothing.
package com.inmobi.media;

public class u2_2 {
    public static void a(com.inmobi.media.i2_2 adUnit, com.inmobi.media.f5 item) {}
}
