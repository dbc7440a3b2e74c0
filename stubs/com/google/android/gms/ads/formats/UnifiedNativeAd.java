// Stand-in for Google Mobile Ads' legacy UnifiedNativeAd (obfuscated getters as the mediation
// forwarder calls them). No native ad is ever served here.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class UnifiedNativeAd {
    /** The loaded ad's media content. */
    public abstract Object zza();

    /** The icon image. */
    public abstract Object zzb();

    /** The star rating. */
    public abstract Double zzc();

    /** Extra assets. */
    public abstract Object zzd();

    /** The advertiser. */
    public abstract String zze();

    /** The body text. */
    public abstract String zzf();

    /** The call to action. */
    public abstract String zzg();

    /** The headline. */
    public abstract String zzh();

    /** The price. */
    public abstract String zzi();

    /** The store. */
    public abstract String zzj();

    /** The images. */
    public abstract List<?> zzk();
}
