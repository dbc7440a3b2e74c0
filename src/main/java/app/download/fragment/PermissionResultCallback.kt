/*
 * Receives results for the download fragment's activity launchers, with kind selecting how the
 * result is read. Kind 0 treats the result as a permission grant flag, and other kinds treat it as
 * an ActivityResult. A grant starts the download. A denial shows a dialog whose action opens app
 * settings, then records in preferences that this dialog was shown.
 */
package app.download.fragment

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.compat.PermissionCompat
import app.ui.MessageDialog
import com.alrilio.allvideodownloaderxenstudio.R

class PermissionResultCallback(val owner: DownloadFragment2, val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(arg: Any?) {
        when (kind) {
            0 -> {
                val activity1 = arg as Boolean
                val button1 = this.owner
                if (activity1) {
                    button1.startDownload()
                } else {
                    val btnGetStarted = button1.mContext
                    if (btnGetStarted != null) {
                        val mediaSelection = btnGetStarted.resources.getString(R.string.permission)
                        val function0 = OpenSettingsAction(button1, 0)
                        val mMessageDialog = MessageDialog(btnGetStarted, mediaSelection, function0)
                        mMessageDialog.show()
                    }

                    val button3 = button1.mContext
                    if (button3 != null) {
                        // Mode 0 is Context.MODE_PRIVATE. The stored
                        // Notification_Permission_Dialog_Shown flag lets later code tell that the
                        // denial dialog has appeared.
                        val preferences =
                            button3.getSharedPreferences("StatusSaverPref", 0)
                        val edit1 = preferences.edit()
                        edit1.putBoolean("Notification_Permission_Dialog_Shown", true).apply()
                    }
                }
            }

            else -> {
                val result = arg as ActivityResult
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
                // skip the check.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionCompat.checkSelfPermission(
                        this.owner.mContext, "android.permission.POST_NOTIFICATIONS"
                    )
                }

            }
        }
    }
}
