// Stand-in for the InMobi SDK's internal com.inmobi.media.I_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class I_2 {

}
