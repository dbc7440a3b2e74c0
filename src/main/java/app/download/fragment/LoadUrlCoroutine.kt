/*
 * Computes a duration label for the URL on the caller's dispatcher, then sets it on the main
 * thread; a null binding throws.
 */
package app.download.fragment

import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.DownloadUtils

internal suspend fun loadUrlCoroutine(url: String, fragment: DownloadFragment) {
    val durationText = DownloadUtils.getDurationFromPath(url)

    withContext(Dispatchers.Main) {
        (fragment.binding!!.durationView as TextView).setText(durationText)
    }
}
