// Stand-in for Google Mobile Ads' internal listener told when a legacy unified native ad loads.
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(UnifiedNativeAd unifiedNativeAd);
}
