// Stand-in for an InMobi SDK internal class (com.inmobi.media.Pc, unified id; not served): hands no id on.
package com.inmobi.media;

public class Pc {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface listener, org.json.JSONObject ids, Error error) {}
}
