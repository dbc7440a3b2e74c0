// Stand-in for an InMobi SDK internal class (com.inmobi.media.h6; not served).
package com.inmobi.media;

public class h6_2 {
}
