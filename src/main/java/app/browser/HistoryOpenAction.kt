/*
 * Opens a history item: it marks the next ad to be skipped, posts the item's URL for opening, then
 * clears the hosting activity's entire back stack.
 */
package app.browser

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.alrilio.allvideodownloaderxenstudio.models.Tabs

class HistoryOpenAction(private val HistoryFragment: HistoryFragment, val tabs: Tabs):()-> Unit {

    override fun invoke() {
        HistoryFragment.mainViewModel.skipNextAd = true
        // If openItem is null, no URL is posted, but the back stack is still cleared.
        HistoryFragment.mainViewModel.openItem?.postValue(tabs.url)
        val activity = HistoryFragment.activity
        // A null activity, or one that isn't an AppCompatActivity, skips the back-stack pop.
        if (activity is AppCompatActivity) {

            // pop every entry off the back stack
            try {
                activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
