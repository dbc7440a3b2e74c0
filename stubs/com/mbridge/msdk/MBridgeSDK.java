// Stand-in for Mintegral's MBridgeSDK (not served): the SDK cannot start here, so init reports a failure.
package com.mbridge.msdk;

import android.content.Context;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.Map;

public class MBridgeSDK {
    public void init(Map<?, ?> config, Context context, SDKInitStatusListener listener) {
        if (listener != null) listener.onInitFail("Mintegral SDK not available");
    }
}
