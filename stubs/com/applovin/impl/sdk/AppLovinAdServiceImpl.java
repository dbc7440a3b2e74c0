// Stand-in for AppLovin's AppLovinAdServiceImpl (not served): every ad load reports no fill.
package com.applovin.impl.sdk;

import com.applovin.impl.t_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import org.json.JSONObject;

public class AppLovinAdServiceImpl {
    /** AppLovin's "no fill" error code. */
    public static final int NO_FILL = 204;

    public static void a(AppLovinAdServiceImpl service, AppLovinAdLoadListener listener, JSONObject response,
            t_2 zone, com.applovin.impl.sdk.ad.b_2 ad) {
        if (listener != null) listener.failedToReceiveAd(NO_FILL);
    }
}
