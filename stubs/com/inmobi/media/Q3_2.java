// Stand-in for the InMobi SDK's internal com.inmobi.media.Q3_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class Q3_2 {

}
