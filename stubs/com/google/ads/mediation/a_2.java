// Stand-in for the AdMob mediation adapter's native ad mapper (com.google.ads.mediation.a): maps a
// legacy unified native ad's assets.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class a_2 extends UnifiedNativeAdMapper {
}
