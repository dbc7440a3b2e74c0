/*
 * Tracks one native ad request for NativeAdLoader, recording each lifecycle event in the loader's
 * state and clearing its loading flag when the request settles. On failure it posts a
 * DeferredAction to the main thread after 100 ms to hide the loading placeholder and run the show
 * callback, passing requestAgain along; success only records LOADED.
 */
package ads

import app.download.fragment.DownloadFragment2
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
    @JvmField val requestAgain: Boolean, @JvmField val host: NativeAdLoader,
 @JvmField val tag: String,
 @JvmField val container: ConstraintLayout,
 @JvmField val frameLayout: FrameLayout,
 @JvmField val shimmerLayout: ShimmerFrameLayout,
 @JvmField val callback: app.ads.NativeAdsShowAction,
 @JvmField val activity: Activity
): AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("REMOTEX_Native", "onAdFailedToLoad: code=${loadAdError.code}, message=${loadAdError.message}, requestAgain=${requestAgain}")
        // Posting to the main looper keeps the placeholder view changes on the UI thread, and the
        // 100 ms delay runs them after state and loading are already updated.
        host.state = EventCounters.FAILED
        Log.e("native_ad_loaded", "onAdFailedToLoad: $tag")
        host.loading = false
        Handler(Looper.getMainLooper()).postDelayed(
            DeferredAction(
                host,
                container,
                frameLayout,
                shimmerLayout,
                requestAgain,
                callback,
            ),
            100,
        )
    }


    /**
     * Click and impression overwrite state, so it holds only the latest event.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        host.state = EventCounters.AD_CLICKED
    }

    override fun onAdImpression() {
        super.onAdImpression()
        host.state = EventCounters.IMPRESSION
    }
    override fun onAdLoaded() {
        super.onAdLoaded()
 Log.e(
        "native_ad_loaded", "activity: $activity"
        )
        Log.e(
            "native_ad_loaded", "onAdLoaded: $tag"
        )

        host.loading = false
        host.state = EventCounters.LOADED
    }
}
