/*
 * Runs parseTiktokListCoroutine on the main dispatcher, so its list changes and button updates
 * happen on the main thread.
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.models.TiktokUrlDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parse Tiktok list coroutine
 */
suspend fun GeneralWebView.loadTiktokListCoroutine(
    parseArray: ArrayList<TiktokUrlDetails>,
    type: String,
    url: String
) {
    withContext(Dispatchers.Main) {
        parseTiktokListCoroutine(parseArray, type, url)
    }
}
