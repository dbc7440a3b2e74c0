// Stand-in for Google Mobile Ads' Pangle mediation adapter; only its log tag is used.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = PangleMediationAdapter.class.getSimpleName();
}
