/*
 * Adapts Google Mobile Ads listener callbacks for two unrelated clients chosen by constructor.
 * With kind 0 it watches a preload request for NativeAdLoader: loading or failing clears the
 * loader's preloading flag, and failure also runs the supplied action, while click, close,
 * impression and open fall back to the AdListener defaults. With kind 1 it relays click, close,
 * impression, open and failure events to a MediationNativeListener with the adapter as source. It
 * also turns a loaded UnifiedNativeAd into a UnifiedNativeAdMapper for that listener.
 */
package ads

import app.download.fragment.DownloadFragment2
import android.util.Log
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zzf
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.formats.zzi
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.zzbhk

class MediationAdForwarder : AdListener, zzi, zzg, zzf {
    /**
     * 0 means preload watcher (target is NativeAdLoader, listener a NativePreloadAction); 1 means
     * mediation relay (target is the adapter, listener a MediationNativeListener). Every override
     * casts by this value, so target and listener must match it.
     */
    @JvmField val kind: Int
    @JvmField val target: Any
    @JvmField val listener: Any

    constructor(fragment: NativeAdLoader, onFailed: app.ads.NativePreloadAction) : super() {
        kind = 0
        target = fragment
        listener = onFailed
    }

    private fun doNothing() {
    }

    constructor(adapter: AbstractAdViewAdapter, nativeListener: MediationNativeListener) : super() {
        kind = 1
        target = adapter
        listener = nativeListener
    }

    override fun onAdClicked() {
        when (kind) {
            1 ->
                (listener as MediationNativeListener).onAdClicked(
                    target as AbstractAdViewAdapter,
                )

            else -> super.onAdClicked()
        }
    }

    override fun onAdClosed() {
        when (kind) {
            1 ->
                (listener as MediationNativeListener).onAdClosed(
                    target as AbstractAdViewAdapter,
                )

            else -> super.onAdClosed()
        }
    }

    /**
     * For kind 0 the preloading flag is set to false before the action runs, so the flag is
     * already cleared when the action executes.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            0 -> {
                Log.e("REMOTEX_Native", "preLoadNativeonAdFailedToLoad_: code=${loadAdError.code}, message=${loadAdError.message}")
                (target as NativeAdLoader).preloading = false
                (listener as app.ads.NativePreloadAction).invoke()
            }

            else ->
                (listener as MediationNativeListener).onAdFailedToLoad(
                    target as AbstractAdViewAdapter,
                    loadAdError,
                )
        }
    }

    override fun onAdImpression() {
        when (kind) {
            1 ->
                (listener as MediationNativeListener).onAdImpression(
                    target as AbstractAdViewAdapter,
                )

            else -> super.onAdImpression()
        }
    }

    /**
     * Kind 1 does nothing here; for the relay, loaded ads reach the listener through zza instead.
     */
    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                super.onAdLoaded()
                Log.e("REMOTEX_Native", "preLoadNative_onAdLoaded")
                (target as NativeAdLoader).preloading = false
            }

            else -> {}
        }
    }

    override fun onAdOpened() {
        when (kind) {
            1 ->
                (listener as MediationNativeListener).onAdOpened(
                    target as AbstractAdViewAdapter,
                )

            else -> super.onAdOpened()
        }
    }

    /**
     * Copies each field of the loaded ad into a fresh mapper, sets both override flags to true,
     * then reports the mapper as loaded. It casts to the kind-1 types without checking kind, so it
     * expects an instance built with the adapter constructor.
     */
    override fun zza(unifiedNativeAd: UnifiedNativeAd) {
        val mapper: UnifiedNativeAdMapper = com.google.ads.mediation.a_2()
        mapper.setHeadline(unifiedNativeAd.zzh())
        mapper.setImages(unifiedNativeAd.zzk())
        mapper.setBody(unifiedNativeAd.zzf())
        mapper.setIcon(unifiedNativeAd.zzb())
        mapper.setCallToAction(unifiedNativeAd.zzg())
        mapper.setAdvertiser(unifiedNativeAd.zze())
        mapper.setStarRating(unifiedNativeAd.zzc())
        mapper.setStore(unifiedNativeAd.zzj())
        mapper.setPrice(unifiedNativeAd.zzi())
        mapper.zzd(unifiedNativeAd.zzd())
        mapper.setOverrideImpressionRecording(true)
        mapper.setOverrideClickHandling(true)
        mapper.zze(unifiedNativeAd.zza())
        (listener as MediationNativeListener).onAdLoaded(
            target as AbstractAdViewAdapter,
            mapper,
        )
    }

    /**
     * Relays to the listener with the adapter placed first; like zza it expects a kind-1 instance.
     */
    override fun zzb(zzbhkVar: zzbhk, str: String) {
        (listener as MediationNativeListener).zze(
            target as AbstractAdViewAdapter,
            zzbhkVar,
            str,
        )
    }

    override fun zzc(zzbhkVar: zzbhk) {
        (listener as MediationNativeListener).zzd(
            target as AbstractAdViewAdapter,
            zzbhkVar,
        )
    }
}
