/*
 * Implements Refreshable so that each refresh reads the main-interstitial enable flag from the
 * activity's remote-config view model, using the bottom bar's context, and passes that flag with a
 * new NativeAdManager to d_2.p0.
 */
package app.activity.listeners

import app.network.Refreshable
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar.SmoothBottomBar

class MainInterstitialAction(
    val activity: MainActivity,
    val bottomBar: SmoothBottomBar
) : Refreshable {

    override fun refresh() {
        val x = MainActivity.DEFAULT_TAB
        val model = activity.remoteConfigViewModel
        val context = bottomBar.context
        com.bumptech.glide.d_2.p0(
            activity,
            model.getAdConfig(context).mainInterstitial.isEnable,
            NativeAdManager(activity, 8)
        )
    }
}
