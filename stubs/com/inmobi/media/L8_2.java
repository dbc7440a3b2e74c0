// Stand-in for an InMobi SDK internal class (com.inmobi.media.L8; not served).
package com.inmobi.media;

public class L8_2 {
}
