package com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.R
import app.network.WebViewConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class RedditViewInterface(
    private val generalWebView: GeneralWebView,
    private val webView: WebView
) {

    init {
        Log.d("redditLogs", "redditDownload: init")
    }

    private fun addButtonComplex(urls: String, newSpan: Array<String>) {
        Log.d("redditLogs", "redditDownload: addButtonComplex")

        val updatedSpan = "'$urls'"
        // Values are wrapped in single quotes so they drop into the script as JS string literals.
        // A null context gives the empty literal ''.
        val updatedText =
            generalWebView.context?.resources?.getString(R.string.download)?.let { "'$it'" } ?: "''"
        val updatedIFrame = "'url(${WebViewConstants.downloadIconUrl})'"

        // JavascriptInterface callbacks arrive on a background thread, so the work is posted to
        // the WebView's thread first.
        webView.post {
            addButtonComplexLambda(newSpan, updatedSpan, updatedText, updatedIFrame)
        }
    }

    fun addButtonComplexLambda(
        newSpan: Array<String>, updatedSpan: String, updatedText: String, updatedIFrame: String
    ) {
        Log.d("redditLogs", "redditDownload: addButtonComplexLambda")

        // One script is built per span on IO. Each script is then loaded on Main, because the
        // WebView must only be touched from the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            for ((i, span) in newSpan.withIndex()) {
                var button: String? = null
                // Only spans that hold an image link to i.redd or v.redd get a button, and a span
                // starting with a Post__link anchor is excluded. The index i still counts skipped
                // spans, so each button id follows its span's position in the array.
                if (span.contains("<a class=\"PostContent__image-link \" href=\"https://i.redd") || span.contains(
                        "<a class=\"PostContent__image-link \" href=\"https://v.redd"
                    )
                ) {
                    if (!span.startsWith("<a class=\"Post__link\" href=\"https:")
                    ) {
                        // The order and count of these arguments must match the placeholders in
                        // the string resource. Moving or removing one shifts every value after it
                        // into the wrong slot.
                        button = generalWebView.context?.resources?.getString(R.string.reddit_button_complex)
                            ?.format(
                                updatedSpan,
                                i.toString(),
                                updatedText,
                                WebViewConstants.containerId,
                                WebViewConstants.buttonPosition,
                                WebViewConstants.buttonSize,
                                WebViewConstants.buttonSize,
                                WebViewConstants.buttonOffset,
                                WebViewConstants.feedButtonMargin,
                                WebViewConstants.buttonBackground,
                                WebViewConstants.buttonRadius,
                                WebViewConstants.buttonBorder,
                                WebViewConstants.buttonFontFamily,
                                WebViewConstants.buttonTextColor,
                                WebViewConstants.buttonFontSize,
                                WebViewConstants.buttonZIndex,
                                WebViewConstants.buttonDisplay,
                                "'button_' + $i + '_' + i",
                                updatedIFrame,
                                WebViewConstants.buttonClickScript,
                                WebViewConstants.buttonClassName,
                                WebViewConstants.containerId,
                                WebViewConstants.scriptSuffix
                            )
                        withContext(Dispatchers.Main) {
                            // When the context is null the button is null, and an empty string is
                            // passed instead.
                            generalWebView.loadUrlInWebView(button ?: "")
                        }
                    }

                }
            }

        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun addSingleHiddenPostButton(urls: String, newSpan: Array<String>) {
        Log.d("redditLogs", "redditDownload: addSingleHiddenPostButton")

        val updatedSpan = "'$urls'"
        val updatedText =
            generalWebView.context?.resources?.getString(R.string.download_single_hidden_post)
                ?.let { "'$it'" } ?: "''"
        val updatedIFrame = "'url(${WebViewConstants.downloadIconUrl})'"

        webView.post {
            addSingleHiddenPostButtonLambda(newSpan, updatedSpan, updatedText, updatedIFrame)
        }
    }

    fun addSingleHiddenPostButtonLambda(
        newSpan: Array<String>, updatedSpan: String, updatedText: String, updatedIFrame: String
    ) {
        Log.d("reddit_logs_ev", "addSingleHiddenPostButtonLambda:")
        Log.d("redditLogs23", "redditDownload: $updatedSpan - $updatedText - $updatedIFrame")
        Log.d(
            "redditLogs", "addSingleHiddenPostButton: $updatedSpan - $updatedText - $updatedIFrame"
        )
        CoroutineScope(Dispatchers.IO).launch {
            for ((i, span) in newSpan.withIndex()) {
                val button = generalWebView.context?.resources?.getString(R.string.reddit_button)
                    ?.format(
                        updatedSpan,
                        i.toString(),
                        updatedText,
                        "'newspan$i'",
                        WebViewConstants.buttonPosition,
                        WebViewConstants.buttonSize,
                        WebViewConstants.buttonSize,
                        WebViewConstants.hiddenButtonOffset,
                        WebViewConstants.hiddenButtonMargin,
                        WebViewConstants.hiddenButtonOffset,
                        WebViewConstants.buttonBackground,
                        WebViewConstants.buttonRadius,
                        WebViewConstants.buttonBorder,
                        WebViewConstants.buttonFontFamily,
                        WebViewConstants.buttonTextColor,
                        WebViewConstants.buttonFontSize,
                        WebViewConstants.buttonZIndex,
                        WebViewConstants.buttonDisplay,
                        "'button_' + $i + '_' + i",
                        updatedIFrame,
                        WebViewConstants.buttonClickScript,
                        WebViewConstants.buttonClassName,
                        "'newspan$i'",
                        WebViewConstants.scriptSuffix,
                        i.toString(),
                        "",
                        ""
                    )
                withContext(Dispatchers.Main) {
                    generalWebView.loadUrlInWebView(button ?: "")
                }

            }
        }
    }

    private fun addSinglePostButton(urls: String, newSpan: Array<String>) {
        Log.d("redditLogs", "redditDownload: addSinglePostButton")

        val updatedSpan = "'$urls'"
        val updatedText =
            generalWebView.context?.resources?.getString(R.string.download_single_post)
                ?.let { "'$it'" } ?: "''"
        val updatedIFrame = "'url(${WebViewConstants.downloadIconUrl})'"


        webView.post {
            addSinglePostButtonLambda(newSpan, updatedSpan, updatedText, updatedIFrame)
        }
    }

    fun addSinglePostButtonLambda(
        newSpan: Array<String>, updatedSpan: String, updatedText: String, updatedIFrame: String
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            Log.d("redditLogs", "redditDownload: addSinglePostButtonLambda")
            for ((i, span) in newSpan.withIndex()) {
                val button = generalWebView.context?.resources?.getString(R.string.reddit_button_post)
                    ?.format(
                        updatedSpan,
                        i.toString(),
                        updatedText,
                        WebViewConstants.containerId,
                        WebViewConstants.buttonPosition,
                        WebViewConstants.buttonSize,
                        WebViewConstants.buttonSize,
                        WebViewConstants.postButtonPadding,
                        WebViewConstants.buttonOffset,
                        WebViewConstants.postButtonMargin,
                        WebViewConstants.buttonOffset,
                        WebViewConstants.buttonRadius,
                        WebViewConstants.buttonBorder,
                        WebViewConstants.buttonFontFamily,
                        WebViewConstants.buttonTextColor,
                        WebViewConstants.buttonFontSize,
                        WebViewConstants.buttonZIndex,
                        WebViewConstants.buttonDisplay,
                        "'button_' + $i + '_' + i",
                        updatedIFrame,
                        WebViewConstants.buttonClickScript,
                        WebViewConstants.buttonClassName,
                        WebViewConstants.containerId,
                        WebViewConstants.scriptSuffix
                    )
                withContext(Dispatchers.Main) {
                    generalWebView.loadUrlInWebView(button ?: "")
                }

            }
        }
    }


    @JavascriptInterface
    fun onRedditData(data: String) {
        Log.d("redditLogs", "redditDownload: onRedditData")
        // The link sits before the target attribute, closed by the last quote
        try {
            val tempUrl = data.substringBefore("target=\"")

            val url = tempUrl.substringBeforeLast("\"")
            if (url.endsWith(".jpg") || url.endsWith(".png")) {
                // The second argument is the extension alone, "jpg" or "png".
                generalWebView.handleImageUrl(url, url.substringAfterLast("."))
            } else if (url.startsWith("https://v.redd")) {
                // If the thumbnail marker is absent, substringAfter returns the whole data string.
                val newUrl = data.substringAfter("https://b.thumbs.")
                val newUrl2 = "https://b.thumbs.${newUrl.substringBefore(".jpg")}.jpg"
                // The loading screen is shown before the download call so it covers the whole
                // download.
                generalWebView.showLoadingScreen(true)
                generalWebView.downloadRedditVideos(url, newUrl2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onRedditLoading(parents: Array<String>) {
        Log.d("redditLogs", "redditDownload: onRedditLoading")

        // Buttons are injected only when the post count changes. A repeat call with the same
        // number of parents does nothing, and so does a shrink to a size that was already
        // recorded. The counter lives in the companion object, so every instance shares it;
        // callers use setFeedSize to reset it, for example to 0, which forces the next call to
        // inject again.
        if (feedSize != parents.size) {
            feedSize = parents.size
            val text =
                generalWebView.context?.resources?.getString(R.string.text_download_button) ?: ""
            addButtonComplex(text, parents)
        }
    }

    @JavascriptInterface
    fun onSinglePostLoading(parents: Array<String>) {
        Log.d("redditLogs", "redditDownload: onSinglePostLoading")

        if (singleSize != parents.size) {
            singleSize = parents.size
            val text =
                generalWebView.context?.resources?.getString(R.string.text_download_button_single_post)
                    ?: ""
            addSinglePostButton(text, parents)
        }
    }

    @JavascriptInterface
    fun onSingleShredditLoading(parents: Array<String>) {

        if (shredditSize != parents.size) {
            Log.d(
                "redditLogs", "redditDownload: onSingleShredditLoading $shredditSize ${parents.size}"
            )
            shredditSize = parents.size
            val text =
                generalWebView.context?.resources?.getString(R.string.text_download_button_shreddit)
                    ?: ""
            addSingleHiddenPostButton(text, parents)
        }

    }

    @JavascriptInterface
    fun onRedditSingleData(data: String) {
        try {
            Log.d("redditLogs", "redditDownload: JavascriptInterface")
            val text =
                generalWebView.context?.resources?.getString(R.string.single_video_download) ?: ""

            if (data.contains("<a href=\"https://i.redd.")) {
                var url = data.substringAfter("<a href=\"https://i.redd.")
                // The URL is read from an HTML attribute, so the escaped &amp; must be turned back
                // into & before it can be used.
                url = url.substringBefore("\"").replace("&amp;", "&")
                generalWebView.handleImageUrl("https://i.redd.$url", "https://i.redd.$url")
            } else if (data.contains("src=\"https://preview.redd.it")) {
                var url = data.substringAfter("src=\"https://preview.redd.it")
                url = url.substringBefore("\"").replace("&amp;", "&")
                val newUrl = "https://preview.redd.it$url"
                if (newUrl.endsWith(".jpg") || newUrl.endsWith(".png")) {
                    generalWebView.handleImageUrl(newUrl, newUrl)
                }
            } else if (data.contains(text)) {
                // This takes everything before the last "/$text", then the part after the first
                // src=", then cuts at the next quote to get the video URL.
                val newUrl = data.substringBeforeLast("/$text").substringAfter("src=\"")
                val videoUrl = newUrl.substringBefore("\"")
                var thumbNailUrl = data.substringAfter("poster=\"")
                thumbNailUrl = thumbNailUrl.substringBefore("\"").replace("&amp;", "&")
                generalWebView.showLoadingScreen(true)
                generalWebView.downloadRedditVideos(videoUrl, thumbNailUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // Number of posts already handled per page type; buttons are only re-added when it changes
        var feedSize = 0
        var singleSize = 0
        var shredditSize = 0

        fun setFeedSize(size: Int) {
            feedSize = size
        }

        fun setShredditSize(size: Int) {
            shredditSize = size
        }

        fun setSingleSize(size: Int) {
            singleSize = size
        }
    }
}
