// Stand-in for the InMobi SDK's internal com.inmobi.media.k_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class k_2 {

}
