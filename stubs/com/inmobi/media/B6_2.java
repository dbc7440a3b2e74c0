// Stand-in for an InMobi SDK internal class (com.inmobi.media.B6; not served).
package com.inmobi.media;

public class B6_2 {
}
