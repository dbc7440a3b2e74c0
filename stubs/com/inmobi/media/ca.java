// Stand-in for the InMobi SDK's internal com.inmobi.media.ca (not served): called members only, doing nothing.
package com.inmobi.media;

public class ca {
    public static void a(android.content.Context context, boolean value) {}
}
