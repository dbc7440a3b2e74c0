// Stand-in for an InMobi SDK internal class (com.inmobi.media.pb; not served): its posted task does nothing.
package com.inmobi.media;

public class pb {
    public static void a(com.inmobi.media.pb owner, com.inmobi.media.qb item) {}
}
