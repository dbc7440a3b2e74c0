// Stand-in for an InMobi SDK internal class (com.inmobi.media.g6; not served): its posted task does nothing.
package com.inmobi.media;

public class g6_2 {
    public static void a(com.inmobi.media.g6_2 owner, com.inmobi.media.d2_2 item) {}
}
