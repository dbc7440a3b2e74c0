/*
 * All lookups run once, when the object is first used: the two Activity fields are made accessible
 * and each ActivityThread method goes through method. queueStop reads the activity's main thread
 * and posts a reflective stop call to the main looper.
 */
package compat

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The hidden ActivityThread members used to relaunch an activity before API 28, looked up once;
 * each is null where the platform lacks it.
 */
object ActivityRecreateHelper {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls
     * queueStop.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null when the class cannot be loaded; method's !! then throws inside runCatching, leaving
     * every method field null.
     */
    private val activityThreadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    /**
     * Unlike the methods, these lookups are not wrapped in runCatching, so a missing field makes
     * the object's initialization throw.
     */
    @JvmField val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    @JvmField val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField val performStopActivity3ParamsMethod: Method? = method(
        "performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
    /**
     * The two-argument overload, queueStop's fallback after the three-argument one.
     */
    @JvmField val performStopActivity2ParamsMethod: Method? = method(
        "performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!)
    @JvmField val requestRelaunchActivityMethod: Method? = method(
        "requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, android.content.res.Configuration::class.java,
        android.content.res.Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!)

    /**
     * Gives the declared method made accessible, or null on any lookup failure.
     */
    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { activityThreadClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()

    /** Runs the old instance's skipped stop on the main thread, keeping its state unless it never started. */
    fun queueStop(activity: Activity, token: Any, started: Boolean) {
        // A null main thread ends the call before anything is posted.
        val thread = mainThreadField.get(activity) ?: return
        // Front of the queue, so the stop runs ahead of messages already waiting.
        mainHandler.postAtFrontOfQueue {
            // Exceptions from invoke are swallowed here rather than thrown on the main thread.
            runCatching {
                performStopActivity3ParamsMethod?.invoke(thread, token, started, "AppCompat recreation")
                    ?: performStopActivity2ParamsMethod?.invoke(thread, token, started)
            }
        }
    }
}
