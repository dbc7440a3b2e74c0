// Stand-in for an InMobi SDK internal class (com.inmobi.media.K1; not served): its posted task does nothing.
package com.inmobi.media;

public class K1_2 {
    public static void a(com.inmobi.media.K1_2 owner, com.inmobi.media.Ya item, int value) {}
}
