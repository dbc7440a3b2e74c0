// Stand-in for an InMobi SDK internal class (com.inmobi.media.d2; not served).
package com.inmobi.media;

public class d2_2 {
}
