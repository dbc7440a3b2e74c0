// Stand-in for the InMobi SDK's internal com.inmobi.media.G6_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class G6_2 {
    public static void a(G6_2 self, android.content.Context context) {}
}
