package ads

import app.ads.AdConfig2

/**
 * Native ad colours, set from the remote native styles by app.ui.applyNativeStyles, and the
 * names some screens use for the interstitial counter.
 */
object AdConfig {
    @JvmField var BACKGROUND_COLOR: String? = null
    @JvmField var HEADLINE_COLOR: String? = null
    @JvmField var BODY_COLOR: String? = null
    @JvmField var CTA_BACKGROUND_COLOR: String? = null
    @JvmField var CTA_TEXT_COLOR: String? = null
    @JvmField var AD_BADGE_TEXT_COLOR: String? = null
    @JvmField var AD_BADGE_BACKGROUND_COLOR: String? = null
    @JvmField var STROKE_COLOR: String? = null

    /** The onboarding and premium screens' names for the interstitial counter (AdConfig2.interCounter). */
    var interstitialCounter: Int
        get() = AdConfig2.interCounter
        set(value) { AdConfig2.interCounter = value }
    var premiumInterClickCount: Int
        get() = AdConfig2.interCounter
        set(value) { AdConfig2.interCounter = value }

    /** Their names for the count at which it shows (AdConfig2.interThreshold). */
    val interstitialInterval: Int get() = AdConfig2.interThreshold
    val premiumInterClickInitial: Int get() = AdConfig2.interThreshold
}
