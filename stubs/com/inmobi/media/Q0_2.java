// Stand-in for an InMobi SDK internal class (com.inmobi.media.Q0, an ad; not served): runs no ad steps.
package com.inmobi.media;

public class Q0_2 {
    public static void a(com.inmobi.media.Q0_2 ad, kotlin.jvm.functions.Function0<?> onDone, kotlin.jvm.functions.Function1<?, ?> onError) {}
}
