// Stand-in for the InMobi SDK's internal com.inmobi.media.E0_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class E0_2 {

}
