// Stand-in for Google Mobile Ads' MediationAppOpenAdCallback (play-services-ads, not served here):
// a mediated app-open ad reports its events through it.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback extends MediationAdCallback {
}
