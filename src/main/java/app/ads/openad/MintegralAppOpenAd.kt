/*
 * Shows a Mintegral app-open ad for a mediation request, using the configuration and load callback
 * given to BaseAppOpenAd. Showing builds a new container in the activity's content view and passes
 * it, with the bid token, to the handler kept in splashAdHolder.
 */
package app.ads.openad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.base.BaseAppOpenAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

class MintegralAppOpenAd(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : BaseAppOpenAd(configuration, callback) {

    /**
     * Must be set before showAd runs, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String

    override fun showAd(context: Context) {
        // Throws ClassCastException unless the context is an Activity.
        val activity = context as Activity
        val holder = splashAdHolder
        if (holder != null) {
            val mintegralContainer = RelativeLayout(activity)
            val content =
                activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            content.addView(mintegralContainer)
            val token = bidToken
            // A null handler skips showing, while a handler of another type makes this cast throw.
            val handler = holder.handler as MBSplashHandler?
            handler?.show(mintegralContainer, token)
        }
    }
}
