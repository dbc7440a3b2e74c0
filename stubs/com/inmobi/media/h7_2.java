// Stand-in for an InMobi SDK internal class (com.inmobi.media.h7; not served): its posted task does nothing.
package com.inmobi.media;

public class h7_2 {
    public static void a(com.inmobi.media.b2_2 owner, com.inmobi.media.h7_2 item) {}
}
