// Stand-in for the Mintegral mediation adapter for Google Mobile Ads (not served): [b] is the
// Mintegral SDK it starts.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public class MintegralMediationAdapter {
    public static final MBridgeSDK b = new MBridgeSDK();
}
