/*
 * Finds downloadable videos for posts viewed in the in-app browser, injects download buttons into
 * the page, and fills generalWebView.foundVideoList with one GeneralVideoInfo per video. The
 * *Action entry points get an Activity through DownloadUtils.runWithActivity and call
 * handleFacebookUrl or handleFacebookPostLink. Those two start work only when the link differs
 * from generalWebView.facebookParseUrl, so that field blocks repeat parses and is reset to "" when
 * a parse finds nothing. getFacebookData turns "label, url" strings from the page source into
 * ResolutionDetail objects on the IO dispatcher. processFacebookResolutions then fetches each file
 * size and fills the list. getFBVideo1 is a separate path that builds one SD entry from a
 * data-store element and hands the list to the view model.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper

import app.network.FileSizeFetcher
import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.BrowserGeneralWorkKt
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.models.ResolutionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import app.network.DownloadUtils
import app.network.WebViewConstants
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import java.net.URL

/**
 * Stateless singleton. All the state it reads and writes, such as the parse URL, found videos,
 * loading screen and timer, lives on the GeneralWebView passed into each method.
 */
object FaceBookHelper {


    /**
     * Starts a parse only for a new link. Repeating the same link with videos already found just
     * hides the loading indicator. Repeating it while the list is still empty does nothing.
     */
    fun handleFacebookUrl(
        generalWebView: GeneralWebView,
        postLink: String,
        dashManifestString: String,
        activity: Activity
    ) {

        Log.d("Show_bottom_sheet", "processFacebookResolutions5:")
        // Compares without regard to case, so a link that differs only in letter case counts as
        // already parsed. handleFacebookPostLink compares with case.
        if (!generalWebView.facebookParseUrl.equals(postLink, true)) {
            // The parse URL is stored before parsing begins, so another call with the same link
            // during the parse takes the early branch instead of starting a second parse.
            generalWebView.setFacebookParseUrl(postLink)
            generalWebView.showLoadingScreen(true)
            Log.d("fbTag132", "m24656r8lambdaegWyajhqYl5XlFf3PNtmbPUwo")
            Log.d("Show_bottom_sheet", "processFacebookResolutions0:")
            getFacebookData(generalWebView, dashManifestString, generalWebView.facebookParseUrl, postLink)

        } else if (generalWebView.foundVideoList.isNotEmpty()) {
            generalWebView.showLoading(false)
        }

    }


    /**
     * Builds five JavaScript snippets from string-resource templates and loads each into the page.
     * Each snippet targets a different container selector. The bottom and right offsets are read
     * from the ObjectRef holders when each string is formatted, so the caller must set them before
     * this runs.
     */
    fun addFacebookButtonsAsync(
        generalWebView: GeneralWebView,
        percentageFromBottom: Ref.ObjectRef<String>,
        percentageFromRight: Ref.ObjectRef<String>,
        activity: Activity
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The argument order must match the placeholder order in the download_button_1
            // resource, which here takes 17 values. Reordering a WebViewConstants argument would
            // silently put a style value into the wrong slot.
            val downloadButton1 = String.format(
                generalWebView.getString(R.string.download_button_1),
                WebViewConstants.inlineVideoContainerClass,
                WebViewConstants.buttonSelector,
                WebViewConstants.webViewButtonFlag,
                WebViewConstants.buttonTag,
                WebViewConstants.buttonClass69,
                WebViewConstants.fortyFivePx,
                WebViewConstants.fortyFivePx,
                WebViewConstants.fiftyPercent,
                WebViewConstants.fivePx,
                percentageFromBottom.element,
                WebViewConstants.zIndexTop,
                percentageFromRight.element,
                WebViewConstants.positionAbsolute,
                WebViewConstants.backgroundCover,
                WebViewConstants.transparentColor,
                "'url(${WebViewConstants.pngDataUri})'",
                WebViewConstants.clickEvent
            )
            // The download_button_2 template takes 19 values: the two displayNone entries come
            // after the z-index and before the right offset.
            val downloadButton2 =
                String.format(
                    generalWebView.getString(R.string.download_button_2),
                    WebViewConstants.imageClasses,
                    WebViewConstants.buttonSelector,
                    WebViewConstants.webViewButtonFlag,
                    WebViewConstants.buttonTag,
                    WebViewConstants.buttonClass69,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fiftyPercent,
                    WebViewConstants.fivePx,
                    percentageFromBottom.element,
                    WebViewConstants.zIndexTop,
                    WebViewConstants.displayNone,
                    WebViewConstants.displayNone,
                    percentageFromRight.element,
                    WebViewConstants.positionAbsolute,
                    WebViewConstants.backgroundCover,
                    WebViewConstants.transparentColor,
                    "'url(${WebViewConstants.pngDataUri})'",
                    WebViewConstants.clickEvent
                )
            // Same layout as the second button, plus two extra trailing arguments naming the
            // div[data-store] selector and its data-store attribute, for 21 values in total.
            val downloadButton3 =
                String.format(
                    generalWebView.getString(R.string.download_button_3),
                    WebViewConstants.storyBodyContainerClass,
                    WebViewConstants.buttonSelector,
                    WebViewConstants.webViewButtonFlag,
                    WebViewConstants.buttonTag,
                    WebViewConstants.buttonClass69,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fiftyPercent,
                    WebViewConstants.fivePx,
                    percentageFromBottom.element,
                    WebViewConstants.zIndexTop,
                    WebViewConstants.displayNone,
                    WebViewConstants.displayNone,
                    percentageFromRight.element,
                    WebViewConstants.positionAbsolute,
                    WebViewConstants.backgroundCover,
                    WebViewConstants.transparentColor,
                    "'url(${WebViewConstants.pngDataUri})'",
                    WebViewConstants.clickEvent,
                    "\"div[data-store]\"",
                    "\"data-store\""
                )
            // Reuses the download_button_1 template with the same 17-value layout as the first
            // button. Only the container class is swapped.
            val downloadButton4 =
                String.format(
                    generalWebView.getString(R.string.download_button_1),
                    "'_1o0y'",
                    WebViewConstants.buttonSelector,
                    WebViewConstants.webViewButtonFlag,
                    WebViewConstants.buttonTag,
                    WebViewConstants.buttonClass69,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fiftyPercent,
                    WebViewConstants.fivePx,
                    percentageFromBottom.element,
                    WebViewConstants.zIndexTop,
                    percentageFromRight.element,
                    WebViewConstants.positionAbsolute,
                    WebViewConstants.backgroundCover,
                    WebViewConstants.transparentColor,
                    "'url(${WebViewConstants.pngDataUri})'",
                    WebViewConstants.clickEvent
                )
            // Uses the download_button_4 template with the 19-value layout of the second button
            // plus a trailing "1", for 20 values.
            val downloadButton5 =
                String.format(
                    generalWebView.getString(R.string.download_button_4),
                    "'x1lliihq x5yr21d xh8yej3'",
                    WebViewConstants.buttonSelector,
                    WebViewConstants.webViewButtonFlag,
                    WebViewConstants.buttonTag,
                    WebViewConstants.buttonClass69,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fortyFivePx,
                    WebViewConstants.fiftyPercent,
                    WebViewConstants.fivePx,
                    percentageFromBottom.element,
                    WebViewConstants.zIndexTop,
                    WebViewConstants.displayNone,
                    WebViewConstants.displayNone,
                    percentageFromRight.element,
                    WebViewConstants.positionAbsolute,
                    WebViewConstants.backgroundCover,
                    WebViewConstants.transparentColor,
                    "'url(${WebViewConstants.pngDataUri})'",
                    WebViewConstants.clickEvent,
                    "1"
                )

            // trimIndent removes the indentation shared by every line of the formatted template
            // before the script is handed to the WebView. The five scripts are loaded in this
            // fixed order.
            generalWebView.loadUrlInWebView(downloadButton1.trimIndent())

            generalWebView.loadUrlInWebView(downloadButton2.trimIndent())

            generalWebView.loadUrlInWebView(downloadButton3.trimIndent())

            generalWebView.loadUrlInWebView(downloadButton4.trimIndent())

            generalWebView.loadUrlInWebView(downloadButton5.trimIndent())

        }

    }





    /**
     * Same guard as handleFacebookUrl but with a case-sensitive comparison. It passes the caller's
     * thumbnail on to getFacebookData so it ends up on every video entry.
     */
    fun handleFacebookPostLink(
        generalWebView: GeneralWebView,
        postLink: String,
        dashManifestString: String,
        thumbnail: String,
        activity: Activity
    ) {
        if (generalWebView.facebookParseUrl != postLink) {
            generalWebView.setFacebookParseUrl(postLink)

            generalWebView.showLoadingScreen(true)
            Log.d("resolution_detailssd", "loadingScreen358:")
            Log.d("fbTag132", "m24649rlambda9qsoPOyFdUCID10mWjxAXwHe30")
            Log.d("Show_bottom_sheet", "processFacebookResolutions11:")
            getFacebookData(generalWebView, dashManifestString, thumbnail, postLink)
        } else if (generalWebView.foundVideoList.isNotEmpty()) {
            generalWebView.showLoading(false)
        }
    }


    /**
     * Chooses the button position, then injects the buttons through an Activity. The defaults are
     * WebViewConstants.twoPercent from the right and eightPercent from the bottom, and reel pages
     * move the button to 25% and 3%. Any exception, including one from runWithActivity, is
     * swallowed, so no buttons appear and nothing is logged.
     */
    fun addFacebookButtons(
        generalWebView: GeneralWebView
    ) {
        try {
            // ObjectRef holders let the chosen offsets be changed below and then read later inside
            // the coroutine started by addFacebookButtonsAsync.
            val percentageFromRight = Ref.ObjectRef<String>().apply { element = WebViewConstants.twoPercent }
            val percentageFromBottom = Ref.ObjectRef<String>().apply { element = WebViewConstants.eightPercent }
            if (generalWebView.pendingUrl?.startsWith("https://m.facebook.com/reel/") == true ||
                generalWebView.pendingUrl?.contains(".facebook.com/reel/") == true
            ) {
                percentageFromBottom.element = "'25%'"
                percentageFromRight.element = "'3%'"
            }
            // currentUrl is checked separately because it can point at a reel page while
            // pendingUrl does not. This test only matches the mobile reel URL followed directly by
            // a query string.
            if (generalWebView.currentUrl?.startsWith("https://m.facebook.com/reel/?") == true) {
                percentageFromBottom.element = "'25%'"
                percentageFromRight.element = "'3%'"
            }
            DownloadUtils.runWithActivity(
                generalWebView,
            )
            { activity ->
                addFacebookButtonsAsync(
                    generalWebView,
                    percentageFromBottom,
                    percentageFromRight,
                    activity
                )
            }
        } catch (e: Exception) {
        }
    }



    /**
     * Clears foundVideoList and replaces it with a single SD entry built from dataStoreDiv's
     * data-video-url attribute. The continuation resumes once the UI block has been posted, before
     * that block runs. An exception before that point is rethrown to the caller.
     */
    suspend fun getFBVideo1(generalWebView: GeneralWebView, document: Document, dataStoreDiv: Element) {
        // Suspends until the video info has been collected or the lookup has failed
        suspendCoroutine<Unit> { continuation ->
            generalWebView.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    generalWebView.showLoadingScreen(true)
                    // The name is based on the clock. For example, a millisecond value of 123456
                    // gives the video name "Facebook-123456_SD".
                    val uniqueId = "Facebook-" + System.currentTimeMillis()
                    generalWebView.foundVideoList.clear()
                    val thumbNail = document.selectFirst("img")?.attr("src")
                    // Elements.attr returns the attribute of the first matching div that has it,
                    // or an empty string when none exists. In that case the browser URL ends in
                    // "?v=".
                    val og_url = "https://m.facebook.com/watch/?v=${document.select("div[data-video-id]").attr("data-video-id")}"
                    val videoLink = dataStoreDiv.attr("data-video-url")
                    Log.d("fbTag", "getFBVideo: videoUrl ${videoLink} ")
                    // The size comes back nullable and is narrowed with toInt. A null result
                    // leaves videoSize null rather than failing.
                    val actualFileSize = DownloadUtils.fetchContent(URL(videoLink), 0, 0)

                    generalWebView.foundVideoList.add(
                        GeneralVideoInfo(
                            videoSize = actualFileSize?.toInt(),
                            videoName = "$uniqueId" + "_SD",
                            thumbNail,
                            videoLink = videoLink,
                            videoResolution = "SD",
                            videoType = "MP4_TYPE_URL",
                            domainName = "facebook",
                            browserUrl = og_url
                        )
                    )
                    Log.d("fbTag", "getFBVideo: generalVideoInfo ${generalWebView.foundVideoList.size} ")
                    val view = generalWebView.view
                    Log.d("fbTag", "view: ${view} ")
                    // The list check and view-model call happen on the UI thread through the
                    // view's message queue. If the view is null, nothing is shown, but the
                    // coroutine still resumes.
                    view?.post {
                        Log.d("fbTag", "view: ${!generalWebView.foundVideoList.isEmpty()} ")
                        // With no attached activity the posted block quits silently and the
                        // loading screen stays as it was.
                        val activity = generalWebView.activity ?: return@post
                        // On success the list is saved and loading is hidden. Otherwise the parse
                        // URL is cleared so the same link can be tried again, the loading screen
                        // is hidden and the timer is cancelled.
                        if (DownloadUtils.isNetworkAvailable(activity) && generalWebView.foundVideoList.isNotEmpty()) {
                            // This launch uses the enclosing IO coroutine as its scope with the
                            // lifecycle scope's context. withContext(Dispatchers.Main) keeps the
                            // view-model save and showLoading on the main thread.
                            launch(generalWebView.lifecycleScope.coroutineContext) {
                                withContext(Dispatchers.Main) {
                                    generalWebView.mainViewModel.saveDownloadInfoFacebook(
                                        generalWebView.foundVideoList,
                                        "MP4_TYPE_URL",
                                        generalWebView.getUrlText()
                                    )

                                    Log.d("fbTag", "view: false ")
                                    generalWebView.showLoading(false)
                                }
                            }
                        } else {
                            generalWebView.setFacebookParseUrl("")
                            DownloadUtils.isNetworkAvailable(activity)
                            generalWebView.showLoadingScreen(false)
                            generalWebView.timer.cancel()
                        }
                    }
                    continuation.resume(Unit)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * page_source is the dash manifest text passed down from the handlers. Only the synchronous
     * resolution parsing is inside this try. Exceptions thrown inside the launched coroutine are
     * not caught here.
     */
    fun getFacebookData(
        generalWebView: GeneralWebView,
        page_source: String,
        thumbnail: String,
        post_link: String
    ) {
        try {
            Log.d("Show_bottom_sheet", "processFacebookResolutions10:")
            // The result is a list of strings of the form "label, url", which the loop below
            // splits apart.
            val resolution = BrowserGeneralWorkKt.getVideoResolutionsFromPageSource(page_source)
            Log.d("resolution_detailssd", "getFacebookData23: $resolution")
            Log.d("Show_bottom_sheet", "processFacebookResolutions111:")
            if (resolution.isNotEmpty()) {
                // Resolution mapping and the later file-size fetches run on the IO dispatcher,
                // tied to the WebView's lifecycle, so leaving that lifecycle cancels them.
                generalWebView.lifecycleScope.launch(Dispatchers.IO) {
                    Log.d("fileSize", "Raw link:  $resolution")
                    val resolutionList: List<String> = resolution
                    Log.d("fileSizeList12", "ResolutionsRawString:  $resolutionList")

                    val processedList = ArrayList<ResolutionDetail>()
                    val cleanedStrings = ArrayList<String>()
                    // Empty strings are dropped first. An empty item would otherwise produce a
                    // ResolutionDetail with an empty label and URL.
                    for (item in resolutionList) {
                        if (item.isNotEmpty()) {
                            cleanedStrings.add(item)
                        }
                    }
                    Log.d("fileSizeList12", "cleanedStrings:  $cleanedStrings")
                    for (i in cleanedStrings.indices) {
                        val rawResolution = cleanedStrings[i]
                        var resolution = rawResolution.substringBefore(", ") ?: ""
                        val videoUrl =
                            cleanedStrings[i].substringAfter(", ") ?: ""

                        Log.d(
                            "resolution_details12",
                            "resolutionLabel: $resolution videoUrl: $videoUrl"
                        )

                        Log.d("fileSizeList12", "resolutionLabel:  $resolution")

                        Log.d("fileSizeList12", "videoUrl:  $videoUrl")

                        val resolutionDetail = ResolutionDetail()
                        resolutionDetail.setFBQualityLabel(resolution)
                        resolutionDetail.setVideoQualityURL(videoUrl)

                        // Determine quality class and dimensions based on quality label
                        when (resolution) {
                            "360p" -> {
                                resolutionDetail.setHeight(360)
                                resolutionDetail.setWidth(640)
                                resolutionDetail.setFBQualityClass("SD")
                            }

                            "540p" -> {
                                resolutionDetail.setHeight(540)
                                resolutionDetail.setWidth(960)
                                resolutionDetail.setFBQualityClass("SD")
                            }

                            "720p" -> {
                                resolutionDetail.setHeight(720)
                                resolutionDetail.setWidth(1280)
                                resolutionDetail.setFBQualityClass("HD")
                            }

                            "1080p" -> {
                                resolutionDetail.setHeight(1080)
                                resolutionDetail.setWidth(1920)
                                resolutionDetail.setFBQualityClass("HD")
                            }

                            else -> {
                                resolutionDetail.setHeight(-1)
                                resolutionDetail.setWidth(-1)
                                resolutionDetail.setFBQualityClass("Unknown")
                            }
                        }
                        // The default quality is simply the label itself, and every entry is
                        // tagged video/mp4 whatever its URL.
                        resolutionDetail.setFBDefaultQuality(resolution)
                        resolutionDetail.setMimetype("video/mp4")
                        processedList.add(resolutionDetail)

                    }
                    // A fresh copy of processedList is passed on.
                    val list = ArrayList(processedList)
                    // Called from inside the IO coroutine, so the blocking size fetches in
                    // processFacebookResolutions stay off the main thread on this path.
                    processFacebookResolutions(generalWebView, list, thumbnail, post_link)
                }
            } else {
                generalWebView.setFacebookParseUrl("") // Clear the parse URL if resolutions are empty
                generalWebView.view?.post {
                    generalWebView.showLoadingScreen(false)
                }
                generalWebView.timer?.cancel()
            }
        } catch (e: Exception) {
            Log.d("fbTag", "getFBVideo: exc $e")
        }
    }


    /**
     * Defers to handleFacebookPostLink once runWithActivity supplies an Activity.
     */
    fun handleFacebookPostLinkAction(
        generalWebView: GeneralWebView,
        postLink: String,
        dashManifestString: String,
        thumbnail: String
    ) {
        DownloadUtils.runWithActivity(
            generalWebView
        ) { activity ->
            handleFacebookPostLink(generalWebView, postLink, dashManifestString, thumbnail, activity)
        }

    }

    /**
     * Defers to handleFacebookUrl once runWithActivity supplies an Activity. This path passes no
     * separate thumbnail.
     */
    fun handleFacebookUrlAction(
        generalWebView: GeneralWebView,
        postLink: String,
        dashManifestString: String
    ) {
        DownloadUtils.runWithActivity(
            generalWebView
        ) { activity ->
           handleFacebookUrl(generalWebView, postLink, dashManifestString, activity)
        }
    }


    // Process Facebook resolutions
    suspend fun processFacebookResolutions(
        generalWebView: GeneralWebView,
        it: ArrayList<ResolutionDetail>,
        thumbnail: String,
        postLink: String
    ) {
        // Rebuilds foundVideoList from the resolution details in list order, fetching each file
        // size in turn. The suspend modifier lets it run inside the IO coroutine started by
        // getFacebookData.
        Log.d("Show_bottom_sheet", "processFacebookResolutions:")
        val array = it
        Log.d("fileSize", "array size: ${array.size}")

        // Clearing first means results from an earlier post never mix with this post's entries.
        generalWebView.foundVideoList.clear()
        for (item in array) {
            val url = item.getVideoQualityURL()

            // A FileSizeFetcher is created and run once per resolution, one after another, so the
            // total time grows with the number of resolutions.
            val fileSize = FileSizeFetcher(item.getVideoQualityURL(), 5000).fetch()
            // The label is mapped twice: once into a media name and once into a resolution string
            // for the same entry.
            val mediaName = BrowserGeneralWorkKt.fbMediaName(item.getFBQualityLabel())
            val resolution = BrowserGeneralWorkKt.fbMediaResolution(item.getFBQualityLabel())
            Log.d("resolution_details", "size: $fileSize  \n resolution: $resolution \n")
            // The arguments are positional, so their order must match GeneralVideoInfo's
            // constructor. Every entry shares the same thumbnail, type string, post link and
            // domain.
            val generalVideoInfo = GeneralVideoInfo(
                fileSize,
                mediaName,
                thumbnail,
                url,
                resolution,
                false,
                null,
                null,
                "MP4_TYPE_URL",
                postLink,
                "facebook"
            )
            generalWebView.foundVideoList.add(generalVideoInfo)
        }
        Log.d("resolution_details", "getFacebookData1: ${generalWebView.foundVideoList.size}")
        // The indicator is hidden only after every size fetch has finished. On the getFacebookData
        // path this call runs on the IO dispatcher.
        generalWebView.showLoading(false)
    }


}
