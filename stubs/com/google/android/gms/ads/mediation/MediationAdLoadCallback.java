// Stand-in for Google Mobile Ads' MediationAdLoadCallback (an adapter reports its load result through it).
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
}
