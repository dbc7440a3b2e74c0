/*
 * Shows a loaded app-open ad by creating a fresh RelativeLayout, attaching it to the activity's
 * content view and handing it to the splash handler kept in adHolder's payload. When no holder is
 * set, showAd does nothing.
 */
package app.ads.mintegral

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.AppOpenAdBase
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

class MintegralAppOpenAdAdapter (
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : AppOpenAdBase(configuration, callback) {

    override fun showAd(context: Context) {
        // The cast throws if the given context is not an Activity.
        val act = context as Activity
        adHolder?.let { bridge ->
            val container = RelativeLayout(act)
            act.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(container)
            // A null payload leaves the new container attached but empty.
            val handler = bridge.payload as MBSplashHandler?
            handler?.show(container)
        }
    }
}
