// Stand-in for an InMobi SDK internal class (com.inmobi.media.b6; not served): its posted task does nothing.
package com.inmobi.media;

public class b6_2 {
    public static void a(com.inmobi.media.b6_2 owner, com.inmobi.media.C8_2 item) {}
}
