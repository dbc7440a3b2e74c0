// Stand-in for an InMobi SDK internal class (com.inmobi.media.d8, an ad renderer; not served): renders nothing.
package com.inmobi.media;

public class d8_2 {
    public static void a(com.inmobi.media.d8_2 renderer, com.inmobi.media.j8_2 ad, android.view.ViewGroup container) {}
}
