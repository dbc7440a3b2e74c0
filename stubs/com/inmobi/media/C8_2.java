// Stand-in for an InMobi SDK internal class (com.inmobi.media.C8; not served).
package com.inmobi.media;

public class C8_2 {
}
