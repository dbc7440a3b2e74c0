// Stand-in for the InMobi SDK's internal com.inmobi.media.aa (not served): called members only, doing nothing.
package com.inmobi.media;

public class aa {
    public static void b(org.json.JSONObject json) {}
}
