// Stand-in for the InMobi SDK's internal com.inmobi.media.md (not served): called members only, doing nothing.
package com.inmobi.media;

public class md {

}
