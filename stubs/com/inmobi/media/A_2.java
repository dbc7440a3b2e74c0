// Stand-in for an InMobi SDK internal class (com.inmobi.media.A; not served): its posted task does nothing.
package com.inmobi.media;

public class A_2 {
    public static void b(int value, com.inmobi.media.E1_2 target) {}
}
