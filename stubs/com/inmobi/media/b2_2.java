// Stand-in for an InMobi SDK internal class (com.inmobi.media.b2; not served).
package com.inmobi.media;

public class b2_2 {
}
