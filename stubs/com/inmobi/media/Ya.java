// Stand-in for an InMobi SDK internal class (com.inmobi.media.Ya; not served).
package com.inmobi.media;

public class Ya {
    public static void a(Ya self, String value) {}
}
