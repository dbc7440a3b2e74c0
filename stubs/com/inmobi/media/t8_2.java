// Stand-in for an InMobi SDK internal class (com.inmobi.media.t8; not served).
package com.inmobi.media;

public class t8_2 {
}
