package app.activity.listeners

import app.network.Refreshable
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity

/** Once the media permissions are held, MainActivity shows its downloads page (bottom-bar item 2, page 2). */
class PermissionCheckCallback(private val mainActivity: MainActivity) : Refreshable {
    override fun refresh() {
        mainActivity.binding.bottomBar.setItemActiveIndex(2)
        mainActivity.binding.viewPager.currentItem = 2
    }
}
