/*
 * Serves as the full-screen content callback for both app-open ads (kind 0) and interstitials
 * (kind 1). The two public constructors fix the kind and store owner and listener as Any, and each
 * handler casts them back by kind. Every show, dismiss and failure updates the global
 * isFullScreenAdShowing flag that AppOpenAdManager.show checks. Dismissal and failure drop the
 * owner's ad so a new one can be loaded. When reloadAfter is set, they also schedule further work
 * on the activity.
 */
package ads

import app.ads.AdConfig2
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import interstitial.InterstitialHolder
import kotlin.time.Duration.Companion.seconds

class FullScreenCallback private constructor(

    private val owner: Any,
    private val listener : Any,
    private val reloadAfter: Boolean,
    private val activity: Activity,
    private val kind: Int,
) : FullScreenContentCallback() {

    constructor(owner: AppOpenAdManager, listener: CompletionListener, reloadAfter: Boolean, activity: Activity) : this(owner, listener, reloadAfter, activity, 0)
    constructor(owner: InterstitialHolder, reloadAfter: Boolean, listener: () -> Unit, activity: Activity) : this(owner, listener, reloadAfter, activity, 1)


    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                val manager = owner as AppOpenAdManager
                val listener = listener as CompletionListener
                Log.e("REMOTEX_APP_OPEN", "Ad dismissed fullscreen content.")
                // On app-open dismissal the flag, the cached ad and showing are all cleared before
                // the listener is notified.
                AdConfig2.isFullScreenAdShowing = false
                manager.ad = null
                manager.showing = false
                listener.onShowAdComplete()
                if (reloadAfter) {
                    // Only when reloadAfter is true are the activity and SwitchAction cases 0 and
                    // 1, which both return Unit, handed to d_2.R.
                    com.bumptech.glide.d_2.R(activity, SwitchAction(0), SwitchAction(1))
                }
            }
            else -> {
                val interstitialHolder = owner as InterstitialHolder
                @Suppress("UNCHECKED_CAST")
                val action = listener as () -> Unit
                AdConfig2.isFullScreenAdShowing = false
                // Pangle and Liftoff adapters get a short delay before the action runs.
                val hasAdPaidForInterstitial = runCatching {
                    (interstitialHolder.ad as InterstitialAd?)?.responseInfo?.adapterResponses?.any {
                        // runCatching turns any exception raised while reading adapter responses
                        // into false, and a missing ad or response list gives false too.
                        it.adSourceName.contains("Pangle", ignoreCase = true) || it.adSourceName.contains("Liftoff", ignoreCase = true)
                    }
                        ?: false
                }.getOrDefault(false)
                (interstitialHolder.ad as InterstitialAd?)?.setFullScreenContentCallback(null)
                interstitialHolder.ad = null
                // For example, if any adapter response matches, the action runs after 500 ms.
                // Otherwise it is posted with 0 ms and still runs on a later main-loop turn, not
                // inline.
                val interstitialAction = if (hasAdPaidForInterstitial) 500L else 0L
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedActionRunnable(0, action),
                    interstitialAction
                )
                if (reloadAfter) {
                    // A fresh main-thread Handler is stored on the holder, and
                    // ActivityRecreateRunnable case 2 is posted to it 1000 ms later.
                    interstitialHolder.handler = Handler(Looper.getMainLooper())
                    interstitialHolder.handler?.postDelayed(
                        ActivityRecreateRunnable(activity, 2),
                        1.seconds.inWholeMilliseconds
                    )
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            // For app-open ads, failing to show is handled like dismissal without the reload, so
            // the listener still completes the caller's flow.
            0 -> {
                val manager = owner as AppOpenAdManager
                val listener = listener as CompletionListener
                Log.e("REMOTEX_APP_OPEN", adError.message)
                AdConfig2.isFullScreenAdShowing = false
                manager.ad = null
                manager.showing = false
                listener.onShowAdComplete()
            }
            else -> {
                AdConfig2.isFullScreenAdShowing = false
                Log.e("Interstitial", "Ad failed to show fullscreen content.")
                val interstitialHolder = owner as InterstitialHolder
                // On interstitial failure the ad is dropped, and with reloadAfter set,
                // ActivityRecreateRunnable case 1 is posted after 1000 ms.
                interstitialHolder.ad = null
                if (reloadAfter) {
                    interstitialHolder.handler = Handler(Looper.getMainLooper())
                    interstitialHolder.handler?.postDelayed(
                        ActivityRecreateRunnable(activity, 1),
                        1.seconds.inWholeMilliseconds
                    )
                }
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            // Only interstitials log impressions; app-open impressions go to the superclass.
            1 -> {
                Log.e("Interstitial", "Ad recorded an impression.")
            }

            else -> super.onAdImpression()
        }
    }

    override fun onAdClicked() {
        when (kind) {
            1 -> {
                Log.e("Interstitial", "Ad was clicked.")
            }

            else -> super.onAdClicked()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                // Setting the global flag here makes AppOpenAdManager.show refuse while either
                // kind of ad is on screen; only the app-open kind also marks the manager as
                // showing.
                AdConfig2.isFullScreenAdShowing = true
                (owner as AppOpenAdManager).showing = true
                Log.e("REMOTEX_APP_OPEN", "Ad showed fullscreen content.")
            }
            else -> {
                AdConfig2.isFullScreenAdShowing = true
                Log.e("Interstitial", "Ad showed fullscreen content.")
            }
        }
    }
}
