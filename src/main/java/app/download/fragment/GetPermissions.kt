package app.download.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.compat.PermissionCompat
import app.network.AppUtils

/**
 * The storage permissions a download sheet needs (the READ_MEDIA_* ones from API 33, the storage
 * ones below), and the way to the app's settings page when they were refused.
 */
object GetPermissions {

    /** The needed permissions not granted yet; empty when saving may go ahead. */
    fun storagePermissions(context: Context): List<String> {
        val needed = if (Build.VERSION.SDK_INT >= 33) AppUtils.mediaPermissions else AppUtils.storagePermissions
        return needed.filter { PermissionCompat.checkSelfPermission(context, it) != 0 }
    }

    fun accessPermissions(context: Context): Boolean = storagePermissions(context).isEmpty()

    /** Hands [launch] the intent of this app's settings page, where refused permissions are granted. */
    fun forcePermissionsSetting(activity: Activity, launch: (Intent) -> Unit) {
        launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
    }

    fun forceAccessSetting(activity: Activity, launch: (Intent) -> Unit) {
        forcePermissionsSetting(activity, launch)
    }
}
