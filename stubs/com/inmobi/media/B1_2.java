// Stand-in for the InMobi SDK's internal com.inmobi.media.B1_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class B1_2 {

}
