// Stand-in for an InMobi SDK internal class (com.inmobi.media.x2, an ad view holder; not served): shows nothing.
package com.inmobi.media;

public class x2_2 {
    public static void a(com.inmobi.media.x2_2 holder, android.view.ViewGroup container, com.inmobi.media.Nd view) {}
}
