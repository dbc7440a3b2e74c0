// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.rtb.SignalCallbacks (not served):
// called members only.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
