package ads

import android.webkit.WebView
import app.ads.AdConfig2

/**
 * The states of a native ad request, in the order NativeAdLoader.requestAd reads their ordinals
 * (a failed or clicked ad is loaded again, a loaded one is shown, one loading or on screen is left
 * alone), and the main screen's counts of loaded full-screen ads.
 */
enum class EventCounters {
    FAILED,
    LOADING,
    LOADED,
    AD_CLICKED,
    IMPRESSION;

    companion object {
        /** Set by the main screen from its interstitial and app-open load callbacks. */
        @JvmField var interstitialLoadedCount: Int = 0
        @JvmField var interstitialShownCount: Int = 0
        @JvmField var appOpenLoadedCount: Int = 0

        /** The shared WebView kept for the ad SDKs (AdConfig2.webView). */
        var cachedWebView: WebView?
            get() = AdConfig2.webView
            set(value) { AdConfig2.webView = value }
    }
}
