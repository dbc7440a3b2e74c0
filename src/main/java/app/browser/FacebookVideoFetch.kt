/*
 * Coroutine block that passes the web view, source and callback to FaceBookHelper.getFBVideo1.
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper.FaceBookHelper
import kotlinx.coroutines.CoroutineScope
import s9.g_2
import s9.l_2

internal class FacebookVideoFetch(
    private val owner: GeneralWebView,
    private val source: g_2?,
    private val callback: l_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // source!! throws NullPointerException if the block was built with a null source.
        FaceBookHelper.getFBVideo1(owner, source!!, callback)
    }
}
