package adconfig

import app.adconfig.ADS_SDK_INITIALIZE
import banner.BannerHolder
import java.util.concurrent.atomic.AtomicBoolean

/** The ad loaders shared by the whole app. */
object Google_Ads {
    /** Set once the Mobile Ads SDK has started (the splash's ADS_SDK_INITIALIZE). */
    @JvmField val isInitialized: AtomicBoolean = ADS_SDK_INITIALIZE

    @JvmField val bannerAds = BannerHolder()
}
