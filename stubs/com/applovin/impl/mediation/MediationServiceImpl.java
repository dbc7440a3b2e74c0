// Stand-in for AppLovin's MediationServiceImpl (not served): no mediated ad is ever shown.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.t2_2;

public class MediationServiceImpl {
    public static void d(MediationServiceImpl service, t2_2 adUnit, h_2 ad, Activity activity,
            com.applovin.impl.mediation.ads.a_2.a_3 listener) {
    }
}
