/*
 * A Runnable that ViewPostCallback posts to hand a list of links onward once
 * DownloadUtils.runWithActivity supplies its argument. Type 0 uses app.data's MultiActionFunction
 * with action 5. Any other type uses app.ads' MultiActionFunction, imported under an alias, with
 * action 1.
 */
package app.fragments.callbacks

import app.ads.MultiActionFunction as FragmentListAction
import app.data.MultiActionFunction
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment

class MainFragmentListRunnable(
    private val fragment: MainFragment,
    private val listStr: ArrayList<String>,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                DownloadUtils.runWithActivity(fragment) { MultiActionFunction(5, fragment, listStr).invoke(it) }
            }
           else -> {
                DownloadUtils.runWithActivity(fragment) { FragmentListAction(fragment, listStr, fragment, 1).invoke(it) }
            }
        }
    }

}
