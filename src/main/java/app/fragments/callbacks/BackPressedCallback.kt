/*
 * Handles back presses for several screens by switching on an integer type, casting target to
 * whatever class that type expects. Types 0 and 8 step a view pager back one page and leave the
 * screen only from page zero. Type 1 walks a web view's URL history, and types 5 and 7 show a
 * review prompt until a stored flag is set. The remaining types finish an activity, drive a
 * fragment manager or hand the press to a function.
 */
package app.fragments.callbacks

import androidx.activity.OnBackPressedCallback
import android.util.Log
import androidx.fragment.app.Z_2
import androidx.viewpager2.widget.ViewPager2
import app.browser.GeneralWebView
import app.review.ReviewPrompt
import androidx.fragment.app.Fragment as FinishingFragment
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import com.alrilio.allvideodownloaderxenstudio.activities.ImageViewerActivity
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar.SmoothBottomBar
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.video_player.activities.VideoPlayerActivity
import kotlin.jvm.internal.x_2
import java.util.concurrent.CopyOnWriteArrayList

/** Back-press handler; [type] selects what happens for the screen held in [target]. */
class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = handleBackPress()

    /**
     * Optional action run just before types 0 and 8 pass the press on to the activity; when set it
     * must be a Function0.
     */
    var callback: x_2? = null
    /**
     * Selects the branch in handleBackPress; any value outside 0 to 8 falls into the else branch,
     * which casts target to PremiumActivity.
     */
    var type: Int = 0
    /**
     * The object the chosen branch acts on; its runtime class must match the cast that branch
     * performs.
     */
    var target: Any? = null
    val callbacks = CopyOnWriteArrayList<Any>()

    /**
     * Builds an enabled callback for a given type and target.
     */
    constructor(target: Any?, type: Int) : this(true) {
        this.type = type
        this.target = target
    }

    /**
     * Starts disabled and is fixed to type 3 with the fragment manager as target.
     */
    constructor(fragmentManager: Z_2) : this(false) {
        type = 3
        target = fragmentManager
    }

    fun handleBackPress() {
        val target = target
        when (type) {
            0 -> {
                // Example: on page 2 the bottom bar selects 1 and the pager moves to 1; on page 0
                // the press leaves the screen instead.
                val fragment = target as MainFragment
                // Step back one page first; leave the screen only from the first page.
                if ((fragment.binding!!.viewPager as ViewPager2).currentItem > 0) {
                    (fragment.binding!!.bottomBar as SmoothBottomBar)
                        .setSelectedItem((fragment.binding!!.viewPager as ViewPager2).currentItem - 1)
                    (fragment.binding!!.viewPager as ViewPager2).currentItem =
                        (fragment.binding!!.viewPager as ViewPager2).currentItem - 1
                } else {
                    // Disabling before calling onBackPressed lets the dispatcher skip this
                    // callback, so the press is not caught here again.
                    isEnabled = false
                    val callback = callback
                    if (callback != null) {
                        (callback as Function0<*>).invoke()
                    }
                    fragment.requireActivity().onBackPressed()
                }
            }

            1 -> {
                val browser = target as GeneralWebView
                Log.d("currentIndex", "handleOnBackPressed: ${browser.pageLoadProgress}")
                Log.d("onDestroyfrafgment", "onBackPressedDispatcher: 1")
                // An index of -5 is reset to the last history position; with three URLs it becomes
                // 2, the step below decrements it to 1 and loads urlHistory[1].
                if (browser.pageLoadProgress == -5) {
                    browser.pageLoadProgress = browser.urlHistory.size - 1
                }
                Log.d("onDestroyfrafgment", "onBackPressedDispatcher: ")
                // Going back needs at least two URLs and a position above zero; otherwise the
                // history is emptied and the fragment is popped from its parent's back stack.
                if (browser.urlHistory.size > 1 && browser.pageLoadProgress > 0) {
                    Log.d("onDestroyfrafgment", "onBackPressedDispatcher: 2")
                    Log.d("currentIndex", "indexBefore: ${browser.pageLoadProgress}")
                    browser.loadUrlInWebView(browser.urlHistory[--browser.pageLoadProgress])
                    Log.d("currentIndex", "indexAfter: ${browser.pageLoadProgress}")
                } else {
                    Log.d("onDestroyfrafgment", "onBackPressedDispatcher: ")
                    browser.urlHistory.clear()
                    browser.parentFragmentManager.popBackStack()
                }
            }

            2 -> {
                // Finishes the host activity; a fragment with no activity does nothing.
                val activity = (target as FinishingFragment).activity
                activity?.finish()
            }

            3 -> {
                val fragmentManager = target as Z_2
                fragmentManager.x(true)
                // The manager's own back callback is on while its back stack has entries; with
                // nothing to pop it steps aside so later back presses reach the activity.
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.O()
                } else {
                    isEnabled = false
                }
            }

            // The target is a function that receives this callback, so it can read or change the
            // callback's state itself.
            4 -> (target as (BackPressedCallback) -> Any?).invoke(this)

            5 -> {
                val activity = target as VideoPlayerActivity
                // While IN_APP_REVIEW_SHOWN is false, back shows the review prompt instead of
                // finishing; once the flag is true, back finishes the player.
                if (!activity.getSharedPreferences("StatusSaverPref", 0).getBoolean("IN_APP_REVIEW_SHOWN", false)) {
                    ReviewPrompt.show(activity)
                } else {
                    activity.finish()
                }
            }

            6 -> (target as ExitActivity).handleBack()

            7 -> {
                // Follows the same review-or-finish rule as type 5, for the image viewer.
                val activity = target as ImageViewerActivity
                if (!activity.getSharedPreferences("StatusSaverPref", 0).getBoolean("IN_APP_REVIEW_SHOWN", false)) {
                    ReviewPrompt.show(activity)
                } else {
                    activity.finish()
                }
            }

            8 -> {
                val activity = target as MainActivity
                // Follows the same paging rule as type 0, using the activity's own binding and the
                // bottom bar's active index.
                if (activity.binding.viewPager.currentItem > 0) {
                    activity.binding.bottomBar.itemActiveIndex = activity.binding.viewPager.currentItem - 1
                    activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem - 1
                } else {
                    // As in type 0, disabling first keeps the re-dispatched press from returning
                    // to this callback.
                    isEnabled = false
                    val callback = callback
                    if (callback != null) {
                        (callback as Function0<*>).invoke()
                    }
                    activity.onBackPressed()
                }
            }

            else -> (target as PremiumActivity).finish()
        }
    }
}
