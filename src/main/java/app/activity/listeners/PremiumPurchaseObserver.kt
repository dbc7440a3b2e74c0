/*
 * Reacts to a purchase-result value: when it is true, it shows a toast built from a string
 * resource and closes the premium screen. Kind 0 and the other kinds differ only when the screen
 * was opened with the fromSplash extra. In that case kind 0 sends first-time users to
 * LanguageActivity and returning users to MainActivity, while every other kind goes to
 * MainActivity.
 */
package app.activity.listeners

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import app.network.StorageKeys
import metadata.PrefKey

class PremiumPurchaseObserver(
    val activity: PremiumActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The cast assumes each emitted value is a non-null Boolean; any other value, including
        // null, throws here.
        val b1 = o as Boolean
        when (kind) {
            0 -> {
                if (b1) {
                    val instance = AppClass.instance
                    val host = activity.hostActivity
                    var s: String? = null
                    s = activity.hostActivity?.resources?.getString(2132017770)
                    Toast.makeText(host, s, 0).show()
                    // Without the fromSplash extra the screen only finishes, returning to whatever
                    // launched it.
                    if (activity.intent.getBooleanExtra("fromSplash", false)) {
                        val context = activity.hostActivity!!
                        val a1: PrefKey = StorageKeys.searchHistoryStore
                        // A missing NOT_FIRST_LAUNCH flag reads as false, so a run where it was
                        // never stored goes to the language screen.
                        if (!context.getSharedPreferences("StatusSaverPref", 0)
                                .getBoolean("NOT_FIRST_LAUNCH", false)) {
                            activity.startActivity(Intent(activity.hostActivity, LanguageActivity::class.java))
                        } else {
                            activity.startActivity(Intent(activity.hostActivity, MainActivity::class.java))
                        }
                        activity.finish()
                    } else {
                        activity.finish()
                    }
                }
            }
            else -> {
                if (b1) {
                    val instance = AppClass.instance
                    val host = activity.hostActivity
                    var s: String? = null
                    s = activity.hostActivity?.resources?.getString(2132017770)
                    Toast.makeText(host, s, 0).show()
                    if (activity.intent.getBooleanExtra("fromSplash", false)) {
                        activity.startActivity(Intent(activity.hostActivity, MainActivity::class.java))
                        activity.finish()
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }
}
