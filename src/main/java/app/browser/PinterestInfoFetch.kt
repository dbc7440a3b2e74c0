/*
 * Coroutine block that sends the web view, title and link to PinterestHelper.handlePinterestInfo,
 * always with the fixed type "Image".
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.helper.pinterest_helper.PinterestHelper
import kotlinx.coroutines.CoroutineScope

internal class PinterestInfoFetch(
    private val owner: GeneralWebView,
    private val title: String,
    private val link: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        PinterestHelper.handlePinterestInfo(owner, title, link,"Image")

    }
}
