// Stand-in for an InMobi SDK internal class (com.inmobi.media.Nd; not served).
package com.inmobi.media;

public class Nd {
}
