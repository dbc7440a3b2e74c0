/*
 * Builds one of two onboarding results, picked by a task id fixed at construction. Id 0 inflates
 * the pager layout and returns it, with its ViewPager2, as a PagerBinding. Any other id records
 * that onboarding is done, opens MainActivity with this activity's incoming extras, closes the
 * onboarding task and returns Unit.
 */
package app.onboarding

import android.view.View
import androidx.viewbinding.ViewBindings
import app.binding.PagerBinding
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.liulishuo.okdownload.OkDownloadProvider
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity

class OnboardingTask(private val activity: OnboardingActivity, private val taskId: Int) : () -> Any {

    override fun invoke(): Any {
        when (taskId) {
            0 -> {
                val rootView = activity.layoutInflater.inflate(R.layout.pager_main, null, false) as ConstraintLayout

                // findChildViewById searches the children of rootView. A missing pager gives null,
                // which the elvis turns into an exception naming the resource, so a layout without
                // R.id.pager fails here rather than later.
                val pager = ViewBindings.findChildViewById<View>(rootView, R.id.pager) as ViewPager2?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.pager)}")

                return PagerBinding(rootView, pager)
            }
            else -> {
                // NOT_FIRST_LAUNCH must be set here: the splash screen keeps preloading
                // first-launch native ads until it reads true. The second write needs
                // OkDownloadProvider.context to be non-null, or the !! throws.
                activity.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE).edit()
                    .putBoolean("ONBOARDING_SHOWN", true).apply()

                OkDownloadProvider.context!!.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE).edit()
                    .putBoolean("NOT_FIRST_LAUNCH", true).apply()
                val launchIntent = Intent(activity, MainActivity::class.java)
                val bundle = activity.intent.extras
                if (bundle != null) {
                    launchIntent.putExtras(bundle)
                }
                activity.startActivity(launchIntent)
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, so Back from MainActivity does not land on onboarding.
                activity.finishAffinity()
                return Unit
            }
        }
    }
}
