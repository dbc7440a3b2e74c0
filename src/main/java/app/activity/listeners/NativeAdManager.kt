/*
 * Supplies lazy values and click actions for MainActivity from one class, with the case index
 * fixed at construction picking the behavior; action cases return Unit, and the others return a
 * value. Case 0 inflates the main layout and builds a MainBinding by looking up each required
 * child, case 1 returns the activity itself, and case 6 returns the repository's tinyDB. Cases 2
 * and 4 open the app's details settings through two different launchers, and case 3 shows a
 * permission dialog that chains into case 4. The remaining cases switch the view pager page.
 */
package app.activity.listeners

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar.SmoothBottomBar
import databinding.MainBinding
import app.dispatch.PermissionDialog

/** Lazy initializers and dialog/tab callbacks of [MainActivity], selected by [caseIndex]. */
class NativeAdManager(private val mainActivity: MainActivity, private val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex){
            0 ->  {
                // Inflates the main layout and binds its child views
                val view = mainActivity.layoutInflater.inflate(2131558439, null, false)
                // missingId is advanced before each lookup, so when a lookup fails it holds the ID
                // of the view that was not found, for the exception below.
                var missingId = 2131361981
                val bar = ViewBindings.findChildViewById<View>(view, 2131361981) as SmoothBottomBar?
                if (bar != null) {
                    missingId = 2131361985
                    val childView = ViewBindings.findChildViewById<View>(view, 2131361985) as View?
                    if (childView != null) {
                        missingId = 2131362049
                        // This view and the Lottie view are only checked for presence; neither is
                        // passed to MainBinding.
                        if ((ViewBindings.findChildViewById<View>(view, 2131362049) as ConstraintLayout?) != null) {
                            missingId = 2131362224
                            val frame = ViewBindings.findChildViewById<View>(view, 2131362224) as FrameLayout?
                            if (frame != null) {
                                missingId = 2131362378
                                if ((ViewBindings.findChildViewById<View>(view, 2131362378) as LottieAnimationView?) != null) {
                                    // This cast is unchecked and throws ClassCastException if the
                                    // layout's root has another type.
                                    val root = view as ConstraintLayout
                                    missingId = 2131363212
                                    val pager = ViewBindings.findChildViewById<View>(view, 2131363212) as ViewPager2?
                                    if (pager != null) {
                                        missingId = 2131363217
                                        val webView = ViewBindings.findChildViewById<View>(view, 2131363217) as WebView?
                                        if (webView != null) {
                                            return MainBinding(root, bar, childView, frame, pager, webView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the ID into its
                // resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1->    mainActivity
            2-> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + mainActivity.packageName)
                mainActivity.notificationSettingsLauncher.launch(intent)
                Unit
            }
            3-> {
                val message = mainActivity.activityLateInit.resources.getString(2132017751)
                // The dialog receives case 4 as its callback, which opens app settings through
                // appSettingsLauncher rather than the notification launcher used by case 2.
                PermissionDialog(mainActivity, message, NativeAdManager(mainActivity, 4)).show()
                Unit
            }
            4-> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + mainActivity.packageName)
                mainActivity.appSettingsLauncher.launch(intent)
                Unit
            }
            5-> {
                // Cases 5, 7 and 8 select pager pages 0, 1 and 2.
                mainActivity.binding.viewPager.setCurrentItem(0)
                Unit
            }
            6-> mainActivity.mainViewModel.dataRepository.tinyDB
            7-> {
                mainActivity.binding.viewPager.setCurrentItem(1)
                Unit
            }
            8-> {
                mainActivity.binding.viewPager.setCurrentItem(2)
                Unit
            }
            else->{  mainActivity.binding.viewPager.setCurrentItem(1)
                mainActivity.binding.bottomBar.setItemActiveIndex(1)
                Unit}
        }
    }
}
