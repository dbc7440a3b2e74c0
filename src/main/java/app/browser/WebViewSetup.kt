package app.browser

import android.util.Log
import app.fragments.callbacks.LambdaDispatcher
import app.network.DownloadUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

internal class WebViewSetup(private val owner: GeneralWebView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("web_view_completed", "setupWebViews Before ")

        // Suspends until LambdaDispatcher (kind 1) resumes the continuation; if it never does,
        // this coroutine never finishes.
        suspendCoroutine<Unit> { continuation ->
            Log.d("web_view_completed", "setupWebViews Mid 1 ")
            DownloadUtils.runWithActivity(owner) { LambdaDispatcher(1, owner, continuation).invoke(it) }
        }

    }
}
