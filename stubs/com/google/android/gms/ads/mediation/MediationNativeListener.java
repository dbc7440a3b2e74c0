// Stand-in for Google Mobile Ads' MediationNativeListener (a native adapter reports its ad's events
// to it). No mediated ad is served here.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzbhk;

public interface MediationNativeListener {
    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdLoaded(AbstractAdViewAdapter adapter, UnifiedNativeAdMapper mapper);

    /** A custom native ad's asset was clicked. */
    void zze(AbstractAdViewAdapter adapter, zzbhk customNativeAd, String assetName);

    /** A custom native ad loaded. */
    void zzd(AbstractAdViewAdapter adapter, zzbhk customNativeAd);
}
