// Stand-in for Google Mobile Ads' internal listener told when a custom native ad loads.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbhk;

public interface zzf {
    void zzc(zzbhk customNativeAd);
}
