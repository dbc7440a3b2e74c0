/*
 * A Runnable that defers fragment work through DownloadUtils.runWithActivity. Type 0 reaches
 * MainFragmentCallback type 7, which shows the button when online. Type 1 runs MultiActionFunction
 * action 6. Any other type reaches MainFragmentCallback type 8.
 */
package app.fragments.callbacks

import app.data.MultiActionFunction
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment

class MainFragmentRunnable(private val fragment: MainFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                DownloadUtils.runWithActivity(fragment, MainFragmentCallback(fragment, 7))
            }

            1 ->  DownloadUtils.runWithActivity(fragment) { MultiActionFunction(6, fragment, fragment).invoke(it) }

            else ->  DownloadUtils.runWithActivity(fragment, MainFragmentCallback(fragment, 8))

        }
    }
}
