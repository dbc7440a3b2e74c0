// Stand-in for an InMobi SDK internal class (com.inmobi.media.A8; not served): its posted task does nothing.
package com.inmobi.media;

public class A8_2 {
    public static void a(com.inmobi.media.C8_2 owner, boolean flag, com.inmobi.media.A8_2 item, com.inmobi.media.L8_2 listener) {}
}
