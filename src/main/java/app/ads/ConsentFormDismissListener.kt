/*
 * Handles the dismissal of the UMP consent form on the splash screen. It logs any form error. If
 * the consent information now allows ad requests, it sets AdConfig2.canRequestAds and starts ad
 * initialization with a completion that runs onCompletion. The splash launch action runs
 * afterwards whether or not ads were allowed.
 */
package app.ads

import android.util.Log
import app.activity.listeners.SplashLaunchAction
import app.ads.AdConfig2
import app.ads3.AdHostAdapter
import app.ui2.ActionDispatcher2
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity

class ConsentFormDismissListener(
    @JvmField val holder: AdHostAdapter,
    @JvmField val activity: SplashActivity,
    @JvmField val completionCallback: SplashLaunchAction,
    @JvmField val onCompletion: ActionDispatcher2,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        val error = formError
        // The safe calls let a null formError through, and then both fields are logged as null.
        Log.e("REMOTEX_CONSENT_GDPR", String.format("%s: %s", error?.errorCode, error?.message))

        // Initialize ads only when consent allows requesting them.
        val consentInformation = holder.consentInformation
        if (consentInformation.canRequestAds()) {
            Log.e("REMOTEX_CONSENT_GDPR", "checkAdmobConsent: CAN LOAD ADS")
            AdConfig2.canRequestAds = true
            AdHostAdapter.initializeAds(
                activity.applicationContext,
                CompletionRunner(onCompletion, 1),
            )
        }
        completionCallback.invoke()
    }
}
