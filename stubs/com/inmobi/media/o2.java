// Stand-in for an InMobi SDK internal class (not served; InMobi loads no ads here): com.inmobi.media.o2 (an ad web view client).
package com.inmobi.media;

public class o2 {
    public static void a(i2_2 adUnit, o2 client, android.os.Handler handler) {
    }
}
