/*
 * Runs one of three posted tasks for a GeneralWebView, chosen by the source code. Code 1 finishes
 * a page check only once an activity is attached; every other code passes the view to
 * DownloadUtils.runWithActivity with a BrowserTabActionsCallback.
 */
package app.browser

import androidx.lifecycle.lifecycleScope
import app.network.DownloadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sources 0 and other differ only in the kind passed to BrowserTabActionsCallback, 2 versus 1.
 */
class FragmentTaskRunnable(private val context: GeneralWebView, private val source: Int) : Runnable {
    override fun run() {
        when (source) {
            0 -> {
                DownloadUtils.runWithActivity(
                    context,
                    BrowserTabActionsCallback(context, 2),
                )
            }

            1 -> {
                context.activity ?.let {
                    // With a network and found videos, saving starts in the view's lifecycle
                    // scope. With no network, redditUrlVal is emptied, and with a network but no
                    // videos neither happens. The loading screen is hidden in all three cases.
                    if (DownloadUtils.isNetworkAvailable(it) && context.foundVideoList.isNotEmpty()) {
                        context.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = { context.saveFacebookInfoCoroutine() },
                        )
                    }
                    else if(!DownloadUtils.isNetworkAvailable(it)) {
                        context.redditUrlVal = ""
                    }
                    context.showLoadingScreen(false)
                }
            }

            else -> {
                DownloadUtils.runWithActivity(
                    context,
                    BrowserTabActionsCallback(context, 1),
                )
            }
        }
    }
}
