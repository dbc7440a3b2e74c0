// Stand-in for an InMobi SDK internal class (com.inmobi.media.Mc; not served): reports nothing.
package com.inmobi.media;

public class Mc {
    public static void a(com.inmobi.media.Q0_2 ad, com.inmobi.media.Mc listener, com.inmobi.ads.InMobiAdRequestStatus status) {}
    public static void a(Mc self, String value) {}
    public static void a(Mc self, B1_2 value) {}
    public static void a(Mc self, byte[] value) {}
    public static void a(Mc self, com.inmobi.ads.AdMetaInfo value) {}
    public static void a(Mc self, rc value) {}
}
