// Stand-in for an InMobi SDK internal class (com.inmobi.media.l6; not served): its posted task does nothing.
package com.inmobi.media;

public class l6 {
    public static void a(java.util.LinkedHashMap<?, ?> map, com.inmobi.media.h6_2 item) {}
}
