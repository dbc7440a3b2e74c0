package app.activity.listeners

import android.content.Context
import android.content.Intent
import billing.ProductCatalog
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.bumptech.glide.c_2

/**
 * kind 0: the splash timer ran out, so the loader gives way to the start button. kind 1: the next
 * screen opens, once: the language screen on first launch, else the premium screen (fromSplash)
 * for a user who has not paid, else the main screen with the target_app the launch carried.
 */
class SplashRunnable(private val activity: SplashActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.launched || activity.isFinishing || activity.isDestroyed) return
        if (kind == 0) {
            c_2.C(activity.binding.progress)
            c_2.Z(activity.binding.actionButton)
            return
        }
        activity.launched = true
        val firstLaunch = !activity.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)
            .getBoolean("NOT_FIRST_LAUNCH", false)
        val next = when {
            firstLaunch -> Intent(activity, LanguageActivity::class.java)
            !ProductCatalog.isPremium() -> Intent(activity, PremiumActivity::class.java).putExtra("fromSplash", true)
            else -> Intent(activity, MainActivity::class.java)
                .putExtra("target_app", activity.intent.getStringExtra("target_app"))
        }
        activity.startActivity(next)
        activity.finish()
    }
}
