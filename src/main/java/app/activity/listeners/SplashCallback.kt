package app.activity.listeners

import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity

/**
 * Splash ad results, by kind: 0 to 3 the native or banner slot (splashNative, splashNativeBottom,
 * splashBanner, splashBannerBottom) has its ad and stays as it is; 4 the splash interstitial and 5
 * the splash app-open ad are over, shown or not, so the next screen opens.
 */
class SplashCallback(private val activity: SplashActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2, 3 -> Unit
            else -> SplashRunnable(activity, 1).run()
        }
    }
}
