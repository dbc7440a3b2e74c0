// Stand-in for an InMobi SDK internal class (com.inmobi.media.f5; not served).
package com.inmobi.media;

public class f5 {
}
