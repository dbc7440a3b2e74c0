/*
 * Runs one of several activity actions, picked by an integer case. Cases 0 to 2 pass the activity
 * and two SwitchAction instances to d_2.T; those SwitchAction instances all return Unit. Any other
 * case recreates the activity: API 28 and above calls recreate() directly. Below API 28 it first
 * tries a path through reflected token and main-thread fields from ActivityRecreateHelper, with
 * RecreationCallbacks registered and two DispatchRunnable posts around the recreate step on the
 * helper's main handler.
 */
package ads

import android.app.Activity
import android.os.Build
import compat.ActivityRecreateHelper
import app.recreate.RecreationCallbacks
import app.tasks2.DispatchRunnable

class ActivityRecreateRunnable(private val activity: Activity, private val case: Int) : Runnable {

    override fun run() {
        // Cases 0, 1 and 2 differ only in which SwitchAction pairs they pass.
        when (this.case) {
            0 -> com.bumptech.glide.d_2.T(this.activity, SwitchAction(2), SwitchAction(3))
            1 -> com.bumptech.glide.d_2.T(this.activity, SwitchAction(4), SwitchAction(5))
            2 -> com.bumptech.glide.d_2.T(this.activity, SwitchAction(6), SwitchAction(7))
            else -> {
                // An activity that is already finishing is left alone, so nothing is recreated
                // after finish().
                if (!this.activity.isFinishing) {
                    val activity = this.activity
                    val handler = ActivityRecreateHelper.mainHandler
                    val relaunchMethod = ActivityRecreateHelper.requestRelaunchActivityMethod
                    val i = Build.VERSION.SDK_INT
                    if (i >= 28) {
                        activity.recreate()
                    } else {
                        // Before API 28 the activity is relaunched through hidden framework methods when they exist;
                        // otherwise, or on any failure, it falls back to a plain recreate().
                        if ((i != 26 && i != 27 || relaunchMethod != null) &&
                            (ActivityRecreateHelper.performStopActivity2ParamsMethod != null || ActivityRecreateHelper.performStopActivity3ParamsMethod != null)
                        ) {
                            // Any Throwable from the field reads, the registration or the relaunch
                            // is swallowed, and control reaches the plain recreate() at the end.
                            try {
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                // A null token or a null main-thread value also falls through to
                                // the plain recreate().
                                if (token != null) {
                                    val activityThread = ActivityRecreateHelper.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val app = activity.application
                                        val callbacks = RecreationCallbacks(activity)
                                        // RecreationCallbacks is registered on the application,
                                        // then handed with the token to the first DispatchRunnable
                                        // posted to the main handler.
                                        app.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(DispatchRunnable(1, callbacks, token))
                                        // Only API 26 and 27 use the reflected relaunch method,
                                        // and the guard above requires it to be non-null there, so
                                        // the !! holds. For example, on API 27 with the method
                                        // missing this block is never entered and the activity
                                        // only gets recreate().
                                        val needsRelaunch = i == 26 || i == 27
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // This runs even if the relaunch throws, so the second
                                            // DispatchRunnable, carrying the application and the
                                            // same callbacks, is posted whenever the first one
                                            // was.
                                            handler.post(DispatchRunnable(2, app, callbacks))
                                        }
                                        // Returning here skips the fallback recreate(), so the
                                        // successful path recreates only once.
                                        return
                                    }
                                }
                            } catch (th: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
        }
    }
}
