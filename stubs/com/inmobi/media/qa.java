// Stand-in for an InMobi SDK internal class (com.inmobi.media.qa; not served): its posted task does nothing.
package com.inmobi.media;

public class qa {
    public static void a(kotlin.jvm.functions.Function1<?, ?> callback, com.inmobi.media.pa item) {}
}
