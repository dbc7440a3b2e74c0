package app.actions

import androidx.fragment.app.Fragment
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

/**
 * A task on a fragment, chosen by [kind]. Kind 9 (MultiActionFunction 5: the Reddit images a page
 * offered) starts one download per link in [links], named like RedditImageTask's entries.
 */
class ActionTask(val kind: Int, val fragment: Fragment, val links: List<*>) {
    fun execute() {
        val context = fragment.context ?: return
        for (link in links) {
            val url = link as? String ?: continue
            val name = DownloadUtils.sanitizeFileName("Reddit Image- ${System.currentTimeMillis()}")
            AppClass.startVideoDownload(context, url, name, url, false, false, "Image")
        }
    }
}
