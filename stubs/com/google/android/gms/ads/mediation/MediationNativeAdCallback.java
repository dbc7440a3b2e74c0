// Stand-in for Google Mobile Ads' MediationNativeAdCallback: a native ad's events, video ones included.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoComplete();
}
