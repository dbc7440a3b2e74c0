package app.adconfig

import java.util.concurrent.atomic.AtomicBoolean

// The ad settings the splash copies from the remote config, read by the ad facade
// (com.bumptech.glide.d_2) for the ads that later screens show.

/** Set once the Mobile Ads SDK has started. */
@JvmField val ADS_SDK_INITIALIZE = AtomicBoolean(false)

/** Whether the splash may start the SDK itself when it has not started yet. */
@JvmField var ADS_SDK_CURRENT_SETTING: Boolean = true

@JvmField var AD_APP_OPEN_ID: List<String> = emptyList()
@JvmField var AD_INTERSTITIAL_IDS: List<String> = emptyList()
@JvmField var AD_REWARDED_IDS: List<String> = emptyList()
@JvmField var isInterstitialAdEnable: Boolean = false
@JvmField var isEnableSendCustomRevenue: Boolean = false
@JvmField var taichiTroasThreshold: Double = 0.0

/** The number of counted actions after which an interstitial shows (see d_2.o0). */
@JvmField var interAdCounter: Int = 3
