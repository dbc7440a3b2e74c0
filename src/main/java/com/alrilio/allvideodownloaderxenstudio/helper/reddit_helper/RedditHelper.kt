/*
 * Injects a fixed series of JavaScript snippets into a GeneralWebView to set up Reddit download
 * handling. redditDownloadHelper runs inside DownloadUtils.runWithActivity and hides the
 * container's button. It then formats string-resource templates and passes each result to
 * loadUrlInWebView in a set order: two frontend placement snippets, two Reddit load callbacks,
 * then one shreddit callback.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper

import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.DownloadUtils

object RedditHelper {

    fun redditDownloadHelper(generalWebViewFragment: GeneralWebView) {
        DownloadUtils.runWithActivity(generalWebViewFragment) { _ ->
            CoroutineScope(Dispatchers.IO).launch {
                // binding!! throws if the view binding is null; the null check below applies only
                // to containerLayout.
                val containerLayout = generalWebViewFragment.binding!!.containerLayout
                if (containerLayout != null) {
                    DownloadUtils.hideButton(containerLayout)
                }
                val frontendResponse =
                    generalWebViewFragment.resources.getString(R.string.frontend_response)
                // Each template gets two arguments: a quoted resource string, and either a pixel
                // size or a callback name. String.format throws if a template asks for more than
                // two.
                var js = String.format(
                    frontendResponse,
                    "'" + (generalWebViewFragment.resources.getString(R.string.reddit_frontend_default_positionAddLabel)) + "'",
                    "'5px'"
                )
                generalWebViewFragment.loadUrlInWebView(js)
                js = String.format(
                    frontendResponse,
                    "'" + (generalWebViewFragment.resources.getString(R.string.reddit_frontend_default_positionAddCss)) + "'",
                    "'15px'"
                )
                generalWebViewFragment.loadUrlInWebView(js)

                val reddit = generalWebViewFragment.resources.getString(R.string.reddit_response)
                // The second argument is left unquoted, so it reaches the script as the name
                // redditDataGet.onRedditLoading rather than as a string.
                js = String.format(
                    reddit,
                    "'" + generalWebViewFragment.resources.getString(R.string.reddit_default_onRedditLoad) + "'",
                    "redditDataGet.onRedditLoading"
                )
                generalWebViewFragment.loadUrlInWebView(js)

                js = String.format(
                    reddit,
                    "'" + generalWebViewFragment.resources.getString(R.string.reddit_default_onSinglePostLoad) + "'",
                    "redditDataGet.onSinglePostLoading"
                )
                generalWebViewFragment.loadUrlInWebView(js)

                // The shreddit template is formatted last, with its own resource and callback.
                val shreddit = generalWebViewFragment.resources.getString(R.string.shreddit_response)
                js = String.format(
                    shreddit,
                    "'" + generalWebViewFragment.resources.getString(R.string.reddit_default_onShredditLoad) + "'",
                    "redditDataGet.onSingleShredditLoading"
                )
                generalWebViewFragment.loadUrlInWebView(js)
            }
        }
    }


}
