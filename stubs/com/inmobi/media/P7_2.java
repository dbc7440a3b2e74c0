// Stand-in for the InMobi SDK's internal com.inmobi.media.P7_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class P7_2 {

}
