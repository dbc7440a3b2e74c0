// Stand-in for an InMobi SDK internal class (com.inmobi.media.j8; not served).
package com.inmobi.media;

public class j8_2 {
}
