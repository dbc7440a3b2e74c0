/*
 * Computes a duration string from a video link on the caller's dispatcher; SetupListCoroutine runs
 * it on IO. It then hands the string to UpdateTitleCoroutine on the main dispatcher, where views
 * may be changed.
 */
package app.download.fragment

import app.network.DownloadUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchVideoLinkCoroutine(videoLink: String?, fragment: DownloadFragment2) {
    val textHolder = Ref.ObjectRef<String>()
    textHolder.element = DownloadUtils.getDurationFromPath(videoLink).toString()

    withContext(Dispatchers.Main) {
        UpdateTitleCoroutine(fragment, textHolder)
    }

}
