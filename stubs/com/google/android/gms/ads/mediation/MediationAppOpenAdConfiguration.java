// Stand-in for Google Mobile Ads' MediationAppOpenAdConfiguration (what an adapter is asked to load).
package com.google.android.gms.ads.mediation;

public class MediationAppOpenAdConfiguration {
}
