package app.activity.listeners

import app.onboarding.StartupCallback
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity

/**
 * Runs once consent is settled (form dismissed, not required, or failed): hands the ad settings the
 * remote-config view model holds to StartupCallback's splash branch, which sets the ad ids, fills
 * the splash ad slots and starts the app-open or interstitial ad. It runs once per splash.
 */
class SplashLaunchAction(private val activity: SplashActivity) : () -> Unit {
    private var done = false

    override fun invoke() {
        if (done || activity.isFinishing || activity.isDestroyed) return
        done = true
        val settings = activity.remoteConfigViewModel.getAdConfig(activity.activityContext)
        StartupCallback(activity, 13).invoke(settings)
    }
}
