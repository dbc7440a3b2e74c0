// Stand-in for the InMobi SDK's com.inmobi.unifiedId.InMobiUnifiedIdInterface (not served): called members only, doing nothing.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {

}
