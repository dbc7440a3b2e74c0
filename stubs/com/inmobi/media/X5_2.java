// Stand-in for an InMobi SDK internal class (com.inmobi.media.X5; not served): its posted task does nothing.
package com.inmobi.media;

public class X5_2 {
    public static void a(com.inmobi.media.X5_2 owner, int value) {}
}
