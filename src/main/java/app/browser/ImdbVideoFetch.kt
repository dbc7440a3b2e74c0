/*
 * Coroutine block, in the shape launch accepts, that forwards the web view and link to
 * ImdbHelper.imdbVideo1.
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.helper.imdb_helper.ImdbHelper
import kotlinx.coroutines.CoroutineScope

internal class ImdbVideoFetch(
    private val owner: GeneralWebView,
    private val link: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ImdbHelper.imdbVideo1(owner,link)
    }
}
