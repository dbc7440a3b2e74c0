// Stand-in for the InMobi SDK's com.inmobi.ads.InMobiAudio (not served): called members only, doing nothing.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio self) {}
}
