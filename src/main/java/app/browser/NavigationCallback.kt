/*
 * Maps a kind to a navigation step from the home fragment. Kind 0 and the default kind post a
 * FragmentNavigationTask to the main looper after a delay, kinds 1 and 2 open
 * LinkPasteDownloadActivity with an open_option extra, and kind 3 opens the settings fragment in
 * MainActivity.
 */
package app.browser

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.ui.home.SettingsFragment
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity

class NavigationCallback(val homeFragment: HomeFragment, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The task runs 200 milliseconds later on the main thread with kind 0, even when
                // this is called from another thread.
                Handler(Looper.getMainLooper()).postDelayed(FragmentNavigationTask(homeFragment, 0), 200)
            }
            1 -> {
                // No intent is launched when the fragment has no attached context; the same holds
                // for kind 2.
                homeFragment.attachedContext?.let {
                    homeFragment.activityLauncher.launch(
                        Intent(
                            it,
                            LinkPasteDownloadActivity::class.java
                        ).putExtra("open_option", "INSTA_OPEN")
                    )
                }
            }
            2 -> {
                homeFragment.attachedContext?.let {
                    homeFragment.activityLauncher.launch(
                        Intent(
                            it,
                            LinkPasteDownloadActivity::class.java
                        ).putExtra("open_option", "TIKTOK_OPEN")
                    )
                }
            }
            3 -> {
                homeFragment.activity?.let {
                    // Only a MainActivity host opens settings. Any other activity, or a fragment
                    // with no activity, makes this a no-op.
                    if (it is MainActivity) {
                        it.openFragment(
                            SettingsFragment(),
                            "open_search_engine",
                            "loadSettings"
                        )
                    }
                }
            }
            else -> {
                // The delay is the same as for kind 0, but the task gets kind 1.
                Handler(Looper.getMainLooper()).postDelayed(FragmentNavigationTask(homeFragment, 1), 200)
            }
        }
    }
}
