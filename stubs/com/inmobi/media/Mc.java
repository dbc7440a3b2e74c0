// Stand-in for an InMobi SDK internal class (com.inmobi.media.Mc; not served): reports nothing.
package com.inmobi.media;

public class Mc {
    public static void a(com.inmobi.media.Q0_2 ad, com.inmobi.media.Mc listener, com.inmobi.ads.InMobiAdRequestStatus status) {}
}
