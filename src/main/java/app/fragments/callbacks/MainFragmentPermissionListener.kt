package app.fragments.callbacks

import app.network.Refreshable
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment

/** Once storage permission is held, MainFragment moves to its downloads page (bottom-bar item 2, page 2). */
class MainFragmentPermissionListener(private val fragment: MainFragment) : Refreshable {
    override fun refresh() {
        fragment.binding!!.bottomBar.setSelectedItem(2)
        MainFragmentSupplier(fragment, 3).invoke()
    }
}
