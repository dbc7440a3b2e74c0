// Stand-in for an InMobi SDK internal class (com.inmobi.media.Ca; not served, InMobi loads no ads here): its posted tasks do nothing.
package com.inmobi.media;

public class Ca {
    public static void a(com.inmobi.media.Ca owner, com.inmobi.media.B6_2 config, org.json.JSONObject json) {}
}
