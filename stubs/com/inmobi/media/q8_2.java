// Stand-in for an InMobi SDK internal class (com.inmobi.media.q8; not served).
package com.inmobi.media;

public class q8_2 {
}
