/*
 * A zero-argument function whose result depends on kind: 0 inflates a SummaryBinding with the
 * activity's layout inflater, 1 returns the activity itself, and any other value opens
 * LanguageActivity and finishes the premium screen.
 */
package app.activity.listeners

import android.content.Intent
import app.binding.SummaryBinding
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity

class PremiumLambda(
    val activity: PremiumActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return SummaryBinding.inflate(activity.layoutInflater)
            }
            1 -> {
                return activity
            }
            else -> {
                activity.startActivity(Intent(activity.hostActivity, LanguageActivity::class.java))
                activity.finish()
                return Unit
            }
        }
    }
}
