// Stand-in for the InMobi SDK's com.inmobi.unifiedId.InMobiUnifiedIdService (not served): called members only, doing nothing.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel model) {}
    public static void b(InMobiUnifiedIdInterface listener) {}
}
