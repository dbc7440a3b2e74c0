// Stand-in for Google Mobile Ads' internal listener told of a custom native ad's click.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbhk;

public interface zzg {
    void zzb(zzbhk customNativeAd, String assetName);
}
