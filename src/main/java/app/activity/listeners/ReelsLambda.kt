/*
 * Serves ReelsActivity as zero-argument callbacks chosen by kind. Kind 0 opens this app's
 * application-details settings through the activity's settingsLauncher. Kind 2 shows a
 * DispatchAction dialog with a string resource and a kind-0 ReelsLambda, and any other kind opens
 * Wi-Fi settings. Kind 1 inflates a layout and binds it by hand into a ReelsBinding, checking each
 * required child.
 */
package app.activity.listeners

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ReelsBinding
import dialogs.DispatchDialog as DispatchAction
import com.airbnb.lottie.LottieAnimationView
import com.alrilio.allvideodownloaderxenstudio.R.id
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity

class ReelsLambda(
    val activity: ReelsActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val defaultValue = ReelsActivity.defaultValue
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package: URI makes the settings screen open on this app's own entry.
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.settingsLauncher.launch(intent)
                return Unit
            }
            1 -> {
                val defaultValue = ReelsActivity.defaultValue
                // The layout is inflated with no parent, and its root must be a ConstraintLayout
                // for the cast below.
                val view: View = activity.layoutInflater.inflate(2131558451, null as ViewGroup?, false)
                // i holds the ID being checked, so when a lookup fails the exception below names
                // that missing child.
                var i = id.lottie
                // The lottie and txtTotalTime views are only checked for presence. ReelsBinding
                // receives the root and the other five views.
                if (ViewBindings.findChildViewById<View>(view, id.lottie) as LottieAnimationView? != null) {
                    i = id.progress
                    val layout = ViewBindings.findChildViewById<View>(view, id.progress) as FrameLayout?
                    if (layout != null) {
                        i = id.reelItem
                        val layout1 = ViewBindings.findChildViewById<View>(view, id.reelItem) as ConstraintLayout?
                        if (layout1 != null) {
                            val layout2 = view as ConstraintLayout
                            i = id.reelProgressBar
                            val bar = ViewBindings.findChildViewById<View>(view, id.reelProgressBar) as ProgressBar?
                            if (bar != null) {
                                i = id.txtCurrentTime
                                val view1 = ViewBindings.findChildViewById<View>(view, id.txtCurrentTime) as TextView?
                                if (view1 != null) {
                                    i = id.txtTotalTime
                                    if (ViewBindings.findChildViewById<View>(view, id.txtTotalTime) as TextView? != null) {
                                        i = id.viewPagerReels
                                        val pager = ViewBindings.findChildViewById<View>(view, id.viewPagerReels) as ViewPager2?
                                        if (pager != null) {
                                            return ReelsBinding(layout2, layout, layout1, bar, view1, pager)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required child is null; getResourceName turns the stored ID
                // into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
            }
            2 -> {
                val defaultValue = ReelsActivity.defaultValue
                val instance: AppCompatActivity? = activity.instance
                // instance must be non-null here, or the !! throws.
                val string = instance!!.resources.getString(2132017751)
                // The dialog receives a kind-0 lambda, which opens the app settings screen when
                // invoked.
                val h = ReelsLambda(activity, 0)
                DispatchAction(activity, string, h).show()
                return Unit
            }
            else -> {
                val defaultValue = ReelsActivity.defaultValue
                activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
                return Unit
            }
        }
    }
}
