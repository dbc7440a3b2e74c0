// Stand-in for the InMobi SDK's internal com.inmobi.media.yd (not served): called members only, doing nothing.
package com.inmobi.media;

public class yd {

}
