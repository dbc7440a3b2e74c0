/*
 * Routes MainActivity activity results by a case index fixed at construction, with the result
 * typed as Any? and cast separately in each case. Case 0 reruns the permission check, case 1
 * handles a Boolean permission answer, and case 2 queries the notification permission only on API
 * 33 and above. Every other index expects an ActivityResult and restarts the app from the splash
 * screen on RESULT_OK.
 */
package app.activity.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.dispatch.PermissionDialog
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity

class MainActivityResultCallback(private val mainActivity: MainActivity, private val caseIndex: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        val a = caseIndex
        val b = mainActivity
        when (a){
            0 -> {
                b.checkPermissions(null)
            }
            1->   {
                // A null or non-Boolean result makes this cast throw, so this case must only be
                // registered for a Boolean result.
                if (!(result as Boolean)){
                    val dialogActivity = b.activityLateInit
                    val message = b.activityLateInit.resources.getString(2132017709)
                    // On denial the dialog gets NativeAdManager case 2 as its callback, which
                    // opens the app's details settings through notificationSettingsLauncher.
                    PermissionDialog(dialogActivity, message, NativeAdManager(b, 2)).show()
                    // Remember that the notification permission dialog was already shown
                    val context: Context = b.activityLateInit
                    // Mode 0 is Context.MODE_PRIVATE; the flag is written only when permission was
                    // denied.
                    context.getSharedPreferences("StatusSaverPref", 0).edit()
                        .putBoolean("Notification_Permission_Dialog_Shown", true).apply()
                }
            }
            2-> {
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(b, "android.permission.POST_NOTIFICATIONS")
                }     }
            else->      if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                        // finishAffinity closes this activity and the ones below it in the same
                        // task before SplashActivity is started.
                        b.finishAffinity()
                        b.startActivity(Intent(b, SplashActivity::class.java))
                    }
        }
    }
}
