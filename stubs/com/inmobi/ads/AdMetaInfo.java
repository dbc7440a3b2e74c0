// Stand-in for the InMobi SDK's com.inmobi.ads.AdMetaInfo (not served): called members only, doing nothing.
package com.inmobi.ads;

public class AdMetaInfo {

}
