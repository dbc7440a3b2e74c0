// Stand-in for InMobi's InMobiUnifiedIdInterface (unified id callback; not served).
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
