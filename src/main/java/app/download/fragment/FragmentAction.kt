package app.download.fragment

import android.app.Activity
import android.widget.TextView
import app.bridge.BridgeHolder
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity

/**
 * The actions of the single-video sheet (DownloadFragment): kind 0 takes the new name from the
 * rename dialog; kinds 1 to 3 take the activity: 1 shares the video's link, 2 copies it, 3 starts
 * the download once MainActivity has the storage permissions.
 */
class FragmentAction(val fragment: DownloadFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val name = arg as String
                fragment.currentVideo?.videoName = name
                (fragment.binding.sizeText as TextView).text = name
            }
            1 -> {
                val link = fragment.currentVideo?.videoLink ?: return
                DownloadUtils.shareText(arg as Activity, link)
                fragment.dismiss()
            }
            2 -> {
                val link = fragment.currentVideo?.videoLink ?: return
                DownloadUtils.copyToClipboard(arg as Activity, link)
                fragment.dismiss()
            }
            else -> (arg as MainActivity).checkPermissions(BridgeHolder(fragment, 10))
        }
    }
}
