package app.ads

import ads.AdConfig
import app.adconfig.ADS_SDK_INITIALIZE
import app.adconfig.interAdCounter
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The ad layer's process-wide state: SDK start, consent, which full-screen ad is showing and the
 * interstitial counter. Names that the callers use for the same value read one field.
 */
object AdConfig2 {
    /** Set once MobileAds has finished starting (the splash's ADS_SDK_INITIALIZE). */
    @JvmField val mobileAdsInitialized: AtomicBoolean = ADS_SDK_INITIALIZE
    @JvmField val isInitialized: AtomicBoolean = ADS_SDK_INITIALIZE

    /** Set when the consent form allows ad requests. */
    @JvmField var canRequestAds: Boolean = false
    @JvmField var adsBlocked: Boolean = false
    @JvmField var adsEnabled: Boolean = true
    @JvmField var interstitialEnabled: Boolean = true
    @JvmField val adsRequested = AtomicBoolean(false)

    /** Set by the activity tracker when the app comes to the foreground. */
    @JvmField var isForegrounded: Boolean = false
    val isAppForeground: Boolean get() = isForegrounded

    /** True while an interstitial or app-open ad covers the screen. */
    @JvmField var isFullScreenAdShowing: Boolean = false
    var isInterstitialShowing: Boolean
        get() = isFullScreenAdShowing
        set(value) { isFullScreenAdShowing = value }
    var isAdShowing: Boolean
        get() = isFullScreenAdShowing
        set(value) { isFullScreenAdShowing = value }
    /** DownloadFragment2's name for the flag, set before it loads the main full-screen ad. */
    var adNotLoaded: Boolean
        get() = isFullScreenAdShowing
        set(value) { isFullScreenAdShowing = value }
    var isShowingAd: Boolean
        get() = isFullScreenAdShowing
        set(value) { isFullScreenAdShowing = value }
    val isShowing: Boolean get() = isFullScreenAdShowing

    /** The names some callers reach this holder by (AdConfig2.instance.isShowingAd, adState.isShowing). */
    val instance: AdConfig2 get() = this
    val adState: AdConfig2 get() = this

    @JvmField var appOpenLoadFailed: Boolean = false
    @JvmField var demoShown: Boolean = false

    /** Counts the actions since the last interstitial; one shows when it reaches [interThreshold]. */
    @JvmField var interCounter: Int = 0
    /** The remote event counter the splash stores in interAdCounter. */
    val interThreshold: Int get() = interAdCounter

    /** The shared WebView kept for the ad SDKs. */
    @JvmField var webView: WebView? = null

    val ctaTextColor: String? get() = AdConfig.CTA_TEXT_COLOR
    val ctaBackgroundColor: String? get() = AdConfig.CTA_BACKGROUND_COLOR
    val headlineTextColor: String? get() = AdConfig.HEADLINE_COLOR
    val bodyTextColor: String? get() = AdConfig.BODY_COLOR
    val advertiserTextColor: String? get() = AdConfig.AD_BADGE_TEXT_COLOR
    val advertiserBackgroundColor: String? get() = AdConfig.AD_BADGE_BACKGROUND_COLOR
    val mediaBackgroundColor: String? get() = AdConfig.BACKGROUND_COLOR
}
