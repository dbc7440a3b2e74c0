// Stand-in for Google Mobile Ads' MediationAppOpenAdCallback (events of a shown app-open ad).
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
}
