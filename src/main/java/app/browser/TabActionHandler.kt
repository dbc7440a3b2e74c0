/*
 * Callback whose kind decides how its argument is used. Kind 0 takes an Activity, hides the bottom
 * navigation and opens HistoryFragment in firstFrame. Kind 1 posts a CreatedTabs URL to openItem,
 * and any other kind removes that tab from the view model.
 */
package app.browser

import android.app.Activity
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import app.network.DownloadUtils

class TabActionHandler(
    private val fragment: HomeFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val f = fragment
        // The argument must be an Activity for kind 0 and a CreatedTabs otherwise, or the cast
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = arg as Activity
                val binding = f.binding!!
                DownloadUtils.showButton(binding.firstFrame)
                f.mainViewModel.showBottomNavigation.value = false
                (activity as? MainActivity)?.let {
                    DownloadUtils.replaceFragment(
                        it,
                        f.binding!!.firstFrame,
                        HistoryFragment(),
                        true,
                        "MostVisited",
                        "loadHistory"
                    )
                }
            }
            1 -> {
                val tab = arg as CreatedTabs
                // postValue delivers the URL to observers on the main thread; a null openItem
                // skips the post.
                f.mainViewModel.openItem?.postValue(tab.url)
            }
            else -> {
                val tab = arg as CreatedTabs
                f.mainViewModel.removeTab(tab)
            }
        }
    }
}
