package app.recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import compat.ActivityRecreateHelper

/**
 * Watches one activity while it is recreated through the hidden framework methods (before API 28):
 * once [current] holds its token and the old instance pauses, the stop that those levels skip is
 * run through ActivityRecreateHelper.
 */
class RecreationCallbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @JvmField var current: Any? = null
    private var started = false
    private var stopQueued = false

    override fun onActivityStarted(activity: Activity) {
        if (activity === this.activity) started = true
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !== this.activity || stopQueued) return
        val token = current ?: return
        stopQueued = true
        ActivityRecreateHelper.queueStop(activity, token, started)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
