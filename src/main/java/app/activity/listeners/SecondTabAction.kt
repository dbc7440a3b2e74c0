package app.activity.listeners

import app.network.Refreshable
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar.SmoothBottomBar

/**
 * The bottom bar's second tab once permissions are held: shows the main interstitial when the
 * remote config enables it, then the pager's second page (NativeAdManager 7). MainInterstitialAction
 * does the same for the third tab.
 */
class SecondTabAction(
    val activity: MainActivity,
    val bottomBar: SmoothBottomBar
) : Refreshable {

    override fun refresh() {
        val model = activity.remoteConfigViewModel
        com.bumptech.glide.d_2.p0(
            activity,
            model.getAdConfig(bottomBar.context).mainInterstitial.isEnable,
            NativeAdManager(activity, 7)
        )
    }
}
