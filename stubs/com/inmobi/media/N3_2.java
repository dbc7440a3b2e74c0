// Stand-in for the InMobi SDK's internal com.inmobi.media.N3_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class N3_2 {
    public static void a(java.util.Map<?, ?> map, android.content.Context context) {}
    public static void b(android.view.WindowInsets insets, android.content.Context context) {}
    public static void a(Integer value, android.content.Context context) {}
}
