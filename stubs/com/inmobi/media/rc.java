// Stand-in for the InMobi SDK's internal com.inmobi.media.rc (not served): called members only, doing nothing.
package com.inmobi.media;

public class rc {

}
