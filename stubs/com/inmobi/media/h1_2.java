// Stand-in for an InMobi SDK internal class (com.inmobi.media.h1; not served): its posted task does nothing.
package com.inmobi.media;

public class h1_2 {
    public static void a(android.content.Context context, com.inmobi.media.h1_2 item) {}
}
