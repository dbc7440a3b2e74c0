// Stand-in for an InMobi SDK internal class (com.inmobi.media.ic, event tracking; not served): records nothing.
package com.inmobi.media;

public class ic {
    public static void c(String event, java.util.Map<?, ?> payload, com.inmobi.media.mc tracker) {}
}
