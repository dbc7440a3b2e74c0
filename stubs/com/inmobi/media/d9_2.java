// Stand-in for an InMobi SDK internal class (com.inmobi.media.d9; not served): its posted task does nothing.
package com.inmobi.media;

public class d9_2 {
    public static void a(com.inmobi.media.q8_2 owner, com.inmobi.media.t8_2 item) {}
}
