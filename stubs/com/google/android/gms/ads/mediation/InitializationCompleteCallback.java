// Stand-in for Google Mobile Ads' InitializationCompleteCallback (a mediation adapter reports its start through it).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
    void onInitializationFailed(String message);
}
