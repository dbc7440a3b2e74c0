/*
 * Provides shared helpers for runtime permissions, logging, analytics events and two network
 * lookups, kept in one object so their state is process-wide. The permission helpers use the media
 * set on SDK 33 and above and the storage set below it, then either check every entry or request
 * the missing ones. Logging goes through log, which maps java.util.logging levels to Android
 * priorities and is silenced by loggingDisabled. The analytics instance is created lazily on the
 * first event and reused after that.
 */
package app.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.WebView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.net.HttpURLConnection
import java.net.URL
import java.util.logging.Level

object AppUtils {
    /**
     * When true, log prints nothing, with or without an exception.
     */
    var loggingDisabled = false
    var analytics: FirebaseAnalytics? = null

    /**
     * Checked or requested on devices below SDK 33.
     */
    val storagePermissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Checked or requested on SDK 33 and above.
     */
    val mediaPermissions = arrayOf(
        android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_MEDIA_AUDIO,
        android.Manifest.permission.READ_MEDIA_VIDEO
    )
    var webView: WebView? = null
    val PRIORITY_NONE: Int = 0
    val FLAG_NONE: Int = 0

    var mainHandler: Handler? = null
    val appsFlyerListener = AppsFlyerListener()

    /**
     * Returns false at the first permission that is not granted and true only if all are granted.
     * An empty array yields true.
     */
    fun hasPermissions(context: BaseActivity, permissions: Array<String>): Boolean {
        permissions.forEach {
            if (G.d_2.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun BaseActivity.hasPermissionsForSdk(
        permissionsAbove: Array<String>,
        permissionsBellow: Array<String>
    ): Boolean {
        // The first array is used from API level 33 up and the second below it.
        return if (Build.VERSION.SDK_INT >= 33) {
            hasPermissions(this, permissionsAbove)
        } else {
            hasPermissions(this, permissionsBellow)
        }
    }

    fun getActivityTag(activity: BaseActivity): String {
        // For example, an activity of class MainActivity yields "_MainActivity".
        return "_${activity::class.java.simpleName}"
    }

    /**
     * Fetches the page with a five-second timeout and returns the href of the first link whose rel
     * matches icon, shortcut icon or apple-touch-icon, ignoring case. The href is returned as
     * written, so it may be relative. Returns null when no such link exists or when any exception
     * is thrown.
     */
    fun getFaviconUrl(url: String): String? {
        return try {
            val connection = o9.a_2.o0(url)
            // Connection timeout in milliseconds
            connection.timeout(5000)
            val document = connection.get()
            document.select("link[rel~=(?i)^(icon|shortcut icon|apple-touch-icon)]")
                .first()?.attr("href")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * CONFIG maps to DEBUG, so log calls that keep the default level print at debug priority. ALL,
     * FINE, FINER, FINEST and any unlisted level, such as OFF, fall through to VERBOSE.
     */
    fun toAndroidLogLevel(level: Level): Int {
        return when (level.intValue()) {
            Level.INFO.intValue() -> Log.INFO
            Level.WARNING.intValue() -> Log.WARN
            Level.SEVERE.intValue() -> Log.ERROR
            Level.CONFIG.intValue() -> Log.DEBUG
            Level.ALL.intValue(),
            Level.FINEST.intValue(),
            Level.FINER.intValue() -> Log.VERBOSE

            Level.FINE.intValue() -> Log.VERBOSE
            else -> Log.VERBOSE // Default fallback
        }
    }

    /**
     * With an exception, the message and the exception's stack trace are printed as one entry.
     * trimIndent strips the shared leading spaces and the blank first and last lines of that
     * template.
     */
    fun log(
        message: String,
        tag: String = "TAG",
        level: Level = Level.CONFIG,
        exception: Exception? = null
    ) {
        val androidLevel = toAndroidLogLevel(level)
        exception?.let {
            if (loggingDisabled) return
            Log.println(
                androidLevel, tag,
                "\n     $message\n     ${Log.getStackTraceString(it)}\n     ".trimIndent()
            )
            return
        }
        if (loggingDisabled) return
        Log.println(androidLevel, tag, message)
    }

    fun logFirebaseEvent(key: String, value: String, event: String) {
        Log.d("firebaseCustomEvent", event)
        if (analytics == null) {
            Log.d("firebaseCustomEvent123", "init")
            // AppClass.instance may be null. In that case analytics stays null, the safe call
            // below skips the event, and the next call tries again.
            analytics = AppClass.instance?.let { FirebaseAnalytics.getInstance(it) }
        }
        Log.d("firebaseCustomEvent123", analytics.toString())
        Log.d("firebaseCustomEvent123", "Logged in Production")
        val bundle = Bundle()
        bundle.putString(key, value)
        if (analytics == null) {
            Log.d("firebaseCustomEvent123", "init")
            analytics = AppClass.instance?.let { FirebaseAnalytics.getInstance(it) }
        }
        analytics?.logEvent(event, bundle)
    }

    /**
     * Does nothing when every permission is already held. Otherwise, if no rationale is due, the
     * missing permissions are requested with request code 14, and the result arrives in the
     * activity's permission-result callback. If a rationale is due, permissionCheck runs instead.
     */
    fun requestMissingPermissions(
        activity: BaseActivity,
        permissions: Array<String>,
        permissionCheck: () -> Unit
    ) {
        try {
            val missingPermissions = mutableListOf<String>()
            permissions.forEach {
                if (G.d_2.checkSelfPermission(activity, it)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    missingPermissions.add(it)
                }
            }

            if (missingPermissions.isNotEmpty()) {
                val shouldShowRationale =
                    activity.shouldShowRequestPermissionRationale(permissions[0])
                if (!shouldShowRationale) {
                    activity.requestPermissions(missingPermissions.toTypedArray(), 14)
                } else {
                    permissionCheck()
                }
            }
        } catch (e: Exception) {
            Log.d("asdasdasx", "requestNotGrantedPermissions: $e")
        }
    }

    /** hasPermissionsForSdk for callers that pass the activity as the first argument. */
    @JvmName("hasPermissionsForSdkOf")
    fun hasPermissionsForSdk(activity: BaseActivity, permissionsAbove: Array<String>, permissionsBellow: Array<String>) =
        activity.hasPermissionsForSdk(permissionsAbove, permissionsBellow)

    /** requestPermissionsForSdk for callers that pass the activity first; the callback gets whether the permissions are now held. */
    @JvmName("requestPermissionsForSdkOf")
    fun requestPermissionsForSdk(
        host: BaseActivity, activity: BaseActivity, permissionsAbove: Array<String>, permissionsBellow: Array<String>,
        permissionCheck: (Boolean) -> Unit
    ) = host.requestPermissionsForSdk(activity, permissionsAbove, permissionsBellow) {
        // Runs only through the rationale branch of requestMissingPermissions and re-checks the
        // permissions at that moment, so the Boolean reflects the current grant state. Nothing
        // calls it after the system request dialog closes.
        permissionCheck(activity.hasPermissionsForSdk(permissionsAbove, permissionsBellow))
    }

    /**
     * The receiver is not used: requests go through the activity argument, and any exception is
     * swallowed without logging.
     */
    fun BaseActivity.requestPermissionsForSdk(
        activity: BaseActivity,
        permissionsAbove: Array<String>,
        permissionsBellow: Array<String>, permissionCheck: () -> Unit
    ) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                requestMissingPermissions(activity, permissionsAbove, permissionCheck)
            } else {
                requestMissingPermissions(activity, permissionsBellow, permissionCheck)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Makes one request without following redirects and returns the Location header of a 3xx
     * response, so only a single hop is resolved. For example, a 301 whose Location is another
     * address returns that address unchanged, even if relative. A 200, a 3xx without Location, or
     * any exception returns the input url.
     */
    fun resolveRedirect(url: String): String {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 5000
            val responseCode = connection.responseCode
            // If it's a redirect, return the new location
            if (responseCode in 300..399) {
                connection.getHeaderField("Location") ?: url
            } else {
                url
            }
        } catch (e: Exception) {
            e.printStackTrace()
            url
        } finally {
            // Runs on success and failure alike, releasing the connection.
            connection?.disconnect()
        }
    }

    fun saveLanguageCode(context: LanguageActivity, code: String) {
        // Any code that reads the selected language back has to use this same preference file and
        // key. apply writes to disk asynchronously.
        val prefs = context.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)
        prefs.edit().putString("SELECTED_LANGUAGE_CODE", code).apply()
    }
}
