// Stand-in for an InMobi SDK internal class (com.inmobi.media.Q0, an ad; not served): runs no ad steps.
package com.inmobi.media;

public class Q0_2 {
    public static void a(com.inmobi.media.Q0_2 ad, kotlin.jvm.functions.Function0<?> onDone, kotlin.jvm.functions.Function1<?, ?> onError) {}
    public static void a(Q0_2 self, rc value) {}
    public static void a(Q0_2 self, org.json.JSONObject json) {}
    public static void a(android.content.Context context, Q0_2 value) {}
}
