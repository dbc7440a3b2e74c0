// Stand-in for an InMobi SDK internal class (com.inmobi.media.Q5; not served): its posted task does nothing.
package com.inmobi.media;

public class Q5_2 {
    public static void a(com.inmobi.media.Q5_2 owner, com.inmobi.media.Ya item, android.content.Context context) {}

    public static void a(com.inmobi.media.Q5_2 owner, int value) {}

    public static void a(Q5_2 self, E0_2 value) {}
}
