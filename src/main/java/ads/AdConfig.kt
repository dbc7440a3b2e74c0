package ads

/**
 * Native ad colours, set from the remote native styles by app.ui.applyNativeStyles, and the
 * click counters that space out interstitials.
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

    /** Onboarding clicks left before its interstitial is offered. */
    @JvmField var interstitialCounter: Int = 0
    @JvmField var interstitialInterval: Int = 2

    /** Premium-screen clicks counted towards its interstitial. */
    @JvmField var premiumInterClickCount: Int = 0
    @JvmField var premiumInterClickInitial: Int = 2
}
