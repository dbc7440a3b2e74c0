// Stand-in for an InMobi SDK internal class (com.inmobi.media.mc; not served).
package com.inmobi.media;

public class mc {
}
