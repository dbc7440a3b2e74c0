/*
 * Receives activity results for a download fragment in two modes. Kind 0 takes a permission-grant
 * flag. A grant goes on to the activity's permission check. A denial shows a message dialog and
 * records in preferences that the dialog was shown. Any other kind takes an ActivityResult and, on
 * API 33 or later, checks the notification permission.
 */
package app.download.fragment

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.bridge.BridgeHolder
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import app.compat.PermissionCompat as ContextColorCompat
import app.ui.MessageDialog
import app.demo.ui.CallbackDispatcher

class ResultHandler(val fragment: DownloadFragment, val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: a non-Boolean result throws here.
                val granted = value as Boolean
                if (granted) {
                    (fragment.activity as MainActivity).checkPermissions(BridgeHolder(fragment, 10))
                } else {
                    fragment.attachedContext?.let {
                        val message = it.resources.getString(R.string.notification_permission_denied)
                        MessageDialog(it, message, CallbackDispatcher(fragment, 6)).show()
                    }
                    // Remember that the notification permission dialog has been shown
                    fragment.attachedContext?.getSharedPreferences("StatusSaverPref", 0)?.edit()
                        ?.putBoolean("Notification_Permission_Dialog_Shown", true)?.apply()
                }
            }
            else -> {
                // Only casts the value; the result's contents are not read.
                value as ActivityResult
                if (Build.VERSION.SDK_INT >= 33) {
                    // The returned permission status is discarded.
                    ContextColorCompat.checkSelfPermission(fragment.attachedContext, "android.permission.POST_NOTIFICATIONS")
                }
            }
        }
    }
}
