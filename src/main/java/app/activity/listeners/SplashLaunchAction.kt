package app.activity.listeners

import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity

/**
 * Runs once consent is settled (form dismissed, not required, or failed): fetches the remote ad
 * settings; SplashActivity hands each result (null when none) to StartupCallback's splash branch,
 * which sets the ad ids, fills the splash ad slot and starts the app-open or interstitial ad.
 */
class SplashLaunchAction(private val activity: SplashActivity) : () -> Unit {
    private var done = false

    override fun invoke() {
        if (done || activity.isFinishing || activity.isDestroyed) return
        done = true
        activity.remoteConfigViewModel.fetchRemoteConfig(activity)
    }
}
