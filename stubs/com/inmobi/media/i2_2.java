// Stand-in for an InMobi SDK internal class (not served; InMobi loads no ads here): com.inmobi.media.i2 (an ad unit).
package com.inmobi.media;

public class i2_2 {
}
