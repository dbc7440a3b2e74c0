// Stand-in for the InMobi SDK's internal com.inmobi.media.ac (not served): called members only, doing nothing.
package com.inmobi.media;

public class ac {
    public static void a(android.content.Intent intent, android.content.Context context) {}
}
