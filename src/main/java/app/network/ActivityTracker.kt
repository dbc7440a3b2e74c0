/*
 * Keeps track of which activity is in front and whether the app as a whole is started, for code
 * that needs a screen to work with. The activity callbacks count started activities and record the
 * most recently started one, except while an ad is showing. The lifecycle observer sets
 * AdConfig2.isForegrounded on start and stop and sets AppClass.wasInBackground on stop.
 * getCurrentActivity filters the recorded activity before handing it out, and the companion lets
 * screens set it through the app's tracker.
 */
package app.network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdConfig2
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.util.LinkedHashSet
import org.koin.core.component.KoinComponent

class ActivityTracker :
    LifecycleEventObserver,
    Application.ActivityLifecycleCallbacks,
    KoinComponent {

    companion object {
        /** Makes activity the current one of the app's tracker, for screens it would not record itself. */
        @JvmStatic
        fun registerActivityToGlobalTracker(activity: Activity) {
            // If AppClass.instance or its tracker is null, this call does nothing.
            AppClass.instance?.activityTracker?.currentActivity = activity
        }
    }

    @JvmField var currentActivity: Activity? = null
    /**
     * Goes up on every start and down on every stop, so zero means no activity of the app is
     * started.
     */
    private var startedActivityCount = 0

    /**
     * Holds activities created with a saved-state bundle; each one is removed again on its next
     * stop.
     */
    private val createdActivities: MutableSet<Activity> = LinkedHashSet()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // A fresh launch passes a null bundle, so only recreated activities are recorded.
        if (bundle != null) {
            createdActivities.add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, currentActivity keeps its previous value and the newly started
        // activity is not recorded.
        startedActivityCount++

        // Nächste Aktivität tracken
        if (!AdConfig2.adState.isShowingAd) currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement: with one started activity, stopping it gives 0; a stop caused by a
        // configuration change is excluded.
        if (--startedActivityCount == 0 && !activity.isChangingConfigurations) {
            if (!createdActivities.contains(activity)) {
            }
        }
        // This runs on every stop, whatever the count.
        createdActivities.remove(activity)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                AdConfig2.isForegrounded = true
                Handler(Looper.getMainLooper()).postDelayed({
                }, 300)
            }

            Lifecycle.Event.ON_STOP -> {
                AdConfig2.isForegrounded = false
                // Set to true on stop and never reset inside this class.
                AppClass.wasInBackground = true
            }

            else -> {}
        }
    }

    /**
     * Returns null for MainActivity, PremiumActivity or when nothing is recorded, and logs the
     * class name on each call.
     */
    fun getCurrentActivity(): Activity? {
        return if (currentActivity is MainActivity || currentActivity is PremiumActivity) {
            AppUtils.log("::Current Activity (${currentActivity?.javaClass?.simpleName}) is not eligible")
            null
        } else {
            AppUtils.log("::Current Activity: ${currentActivity?.javaClass?.simpleName}")
            currentActivity
        }
    }
}
