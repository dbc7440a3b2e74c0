/*
 * Runs the in-app browser screen: a WebView whose page scripts call back into this fragment
 * through JavaScript bridge methods, which parse the HTML they send or fetch more data, fill
 * videosList and then reveal the download button. onViewCreated wires the click listeners, the
 * bridges and both WebView clients, turns a start entry that is not an http URL into a search,
 * loads it and starts collecting the tab count. The lifecycle callbacks pause, resume and tear
 * down the WebViews. A download tap opens a multi-video or single-video sheet, chosen by the site
 * in currentUrl, or shows a toast when nothing has been found.
 */
package app.browser

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.binding.WebViewLayoutBinding
import app.download.store.DownloadStore
import app.download.fragment.TabsDialog
import app.fragments.callbacks.BackPressedCallback
import app.network.StorageKeys
import app.ads.MultiActionFunction
import app.core.TaskRunnable
import app.viewmodel.factory.ViewModelInitializer
import com.alrilio.allvideodownloaderxenstudio.models.TiktokUrlDetails
import kotlin.jvm.internal.Ref
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.network.DownloadUtils.getSearchEngineUrl
import app.network.DownloadUtils.isYoutubeUrl
import app.network.runOnUiThread
import app.network.showBasicToast

import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.BrowserGeneralWorkKt
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.WebviewDWebClient
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.MyWebviewClient
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.DailymotionDownloadSearch
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity
import com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper.FaceBookHelper
import com.alrilio.allvideodownloaderxenstudio.helper.thread_helper.ThreadHelper
import com.alrilio.allvideodownloaderxenstudio.helper.vimeo_helper.VimeoHelper
import com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper.RedditViewInterface
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.models.RedditUrlDetails
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.jsoup.Jsoup
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own View.OnClickListener: onViewCreated registers it on the toolbar and download
 * views, and onClick dispatches on the tapped view's id.
 */
class GeneralWebView : Fragment(), View.OnClickListener {

    /**
     * Mirrors mainViewModel.tabCount through the collector in onViewCreated;
     * updateNavigationButtons also writes tvTabNumber, so whichever runs last sets the text.
     */
    var selectedTab = 0
    var pendingPinterestUrl: String? = null
    /**
     * Written only by updateMediaState, on the main thread, together with the download button's
     * visibility.
     */
    var isVideoUrlFound = false
    /**
     * Held from onAttach until onDetach; the toast and popup paths read it and skip their work or
     * show nothing when it is null.
     */
    var attachedContext: Context? = null
    /**
     * Assigned the platform's default HTTPS socket factory in onViewCreated.
     */
    var sslSocketFactory: SSLSocketFactory? = null
    var binding: WebViewLayoutBinding? = null
    /**
     * elapsedRealtime of the last accepted download tap; onClick drops taps that come less than
     * clickThrottleMs after it.
     */
    var lastClickTime: Long = 0L
    /**
     * A separate stamp for getFBVideo, so page callbacks and button taps do not throttle each
     * other even though both use clickThrottleMs.
     */
    private var lastFbVideoTime: Long = 0L
    /**
     * Starts as the "url" fragment argument; onClick reads it to decide between the multi-video
     * and the single-video sheet.
     */
    var currentUrl: String? = null
    var clipboardManager: ClipboardManager? = null
    var clipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    var tiktokUrl: String? = null
    var pageLoadCount = 0
    val loadingTimeoutMs = 3000
    /**
     * Gap in milliseconds (1200) used by both throttles; elapsedRealtime is monotonic, so
     * wall-clock changes do not shorten or lengthen it.
     */
    val clickThrottleMs = 1200
    /**
     * Created on first use through ViewModelInitializer; LazyThreadSafetyMode.NONE skips locking
     * around that first creation.
     */
    val mainViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(16, this, FragmentLambda(this, 0))() as MainViewModel }
    @JvmField var facebookParseUrl: String = ""
    var imgUrl: String = ""
    var pintrestDetails = ""
    var redditUrl = ""
    var dailyMotionUrl: String = ""
    var threadsContent: String = ""
    /**
     * Videos found on the current page. The download button is shown only while this list has
     * entries, and showLoading shows a toast instead of a sheet when it is empty.
     * downloadRedditVideos and fetchVideoLinks replace its whole content.
     */
    val videosList = ArrayList<GeneralVideoInfo>()
    /**
     * Returns the same list instance, so anything added through either name is seen through both.
     */
    val foundVideoList: ArrayList<GeneralVideoInfo> get() = videosList
    val mainScope = MainScope()
    /**
     * handlePinterestContent stamps it with elapsedRealtime on every call, whether or not it goes
     * on to do any work.
     */
    var lastResumeTime = SystemClock.elapsedRealtime()
    val uiHandler = Handler(Looper.getMainLooper())
    val logTag = "GeneralWebView"
    var pinterestTitle: String = ""
    var downloadFileName = ""
    var dailyMotionData = ""
    var lastRedditUrl = ""
    var lastThumbnail = ""
    /**
     * Posts to the main looper, the same as uiHandler and mainHandler.
     */
    val backgroundHandler: Handler = Handler(Looper.getMainLooper())
    var facebookVideoUrl = ""
    val timer = Timer()
    var selectedQualityDailyMotion = ""
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Pages of this browser session, oldest first. onViewCreated adds the start URL, and
     * restoreUrlHistory later inserts the active tab's earlier pages in front of it; the list's
     * size drives updateNavigationButtons.
     */
    var urlHistory: MutableList<String> = mutableListOf()
    var pageLoadProgress = -5
    // Page state the clients and site helpers share
    var rawContent = ""
    var referrerUrl = ""
    var cookieString = ""
    var facebookLinkFetch = ""
    var pendingUrl: String? = null
    var videoLink = ""
    var facebookTitleSSC = ""
    var redditUrlVal = ""
    var tiktokCheckCount = 0
    var shouldCheckAgain = false
    /** True while the no-video dialog (VisitedHistoryCallback) is up, so only one is shown. */
    var isLoading = false
    var lastMessageTime = 0L
    val messageInterval = 3000L
    /**
     * Created with the fragment and registered on the activity's back dispatcher in onViewCreated.
     */
    val backPressedCallback = BackPressedCallback(this, 1)
    /**
     * Koin view model delegate; onViewCreated reads its ad config to decide whether to launch the
     * demo.
     */
    val remoteConfigViewModel: RemoteConfigViewModel by viewModel()

    companion object {
        @JvmField
        var sharedUrl = ""

        @JvmField
        var sharedTitle = ""
    }

    /**
     * Returns false for null, for empty strings and for any string containing a carriage return or
     * a line feed; nothing checks the scheme or the host, so a plain word with no line breaks
     * passes.
     */
    fun isValidUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && !url.contains('\r') && !url.contains('\n')
    }

    fun getUrlText(): String {
        // Throws if called before onCreateView has set binding.
        return binding!!.webBinding.searchInput.text.toString()
    }

    fun tinyDb(): DownloadStore? {
        // Nullable because the repository's tinyDB may be null; callers chain with ?. and get null
        // values in that case.
        return mainViewModel.dataRepository.tinyDB
    }

    fun handlePinterestInfo(str: String, str2: String) {
        Log.d("handlePinterestInfo123", "handlePinterestInfo: $str - $str2 - Image")
        // lifecycleScope runs PinterestInfoFetch on the main thread and cancels it with the
        // fragment; the coroutine's own scope is passed in.
        lifecycleScope.launch {
            PinterestInfoFetch(this@GeneralWebView, str, str2).invoke(this)
        }
    }

    /** A Dailymotion player-metadata URL seen on the page: inspect it as the page client does. */
    fun parseDailyMotionContent(str: String) {
        // Returns without doing anything when the view is gone or when the page client is not a
        // MyWebviewClient. The page title falls back to an empty string and the page URL falls
        // back to the metadata URL itself; requireActivity throws if no activity is attached.
        val webView = binding?.webView ?: return
        val client = webView.webViewClient as? MyWebviewClient ?: return
        DailymotionDownloadSearch(str, client, webView.title ?: "", this, requireActivity(), webView.url ?: str, webView.title ?: "").start()
    }

    fun handleDailyMotionContent(str: String) {
        Log.d("checkForDailyMotion", "dailyMotionContent3: $str")
        // lifecycleScope dispatches on the main thread, so parseDailyMotionContent can read the
        // WebView even when this method is called from another thread.
        lifecycleScope.launch {
            parseDailyMotionContent(str)
        }
    }

    // id 1: page with a "data-extra" payload, 69: "data-store" payload with a thumbnail, else "data-store" only
    @JavascriptInterface
    fun getFBVideo(html: String, id: Int) {
        Log.d("Show_bottom_sheet", "getFBVideoStart: $id")
        try {
            // A call that arrives within 1200 ms of the last accepted one is dropped; for example,
            // a call 800 ms after the previous accepted call does nothing.
            if (SystemClock.elapsedRealtime() - lastFbVideoTime >= clickThrottleMs) {
                lastFbVideoTime = SystemClock.elapsedRealtime()

                if (id == 1) {
                    Log.d("Show_bottom_sheet", "getFBVideoStart1:")
                    val doc = Jsoup.parse(html)
                    val elem = doc.select("div").first()

                    // A div without data-extra yields "", and JSONObject("") throws, which ends in
                    // the catch at the bottom of the method.
                    val script = elem?.attr("data-extra") ?: ""

                    val root = JSONObject(script)

                    // A non-empty dash_manifest takes priority over the data-video-url route that
                    // follows.
                    if (root.has("dash_manifest") && root.getString("dash_manifest") != "") {
                        val manifest = root.getString("dash_manifest")

                        val src1 = doc.selectFirst("img")?.attr("src")
                        // Jsoup's attr on a selection returns the attribute of the first matched
                        // element that has it, or "" when none does, which leaves only the bare
                        // watch prefix.
                        val target = "https://m.facebook.com/watch/?v=" + doc.select("div[data-video-id]")
                            .attr("data-video-id")
                        Log.d("resolution_details", "getFacebookData: $target")

                        Log.d("Show_bottom_sheet", "getFBVideoStart2:")

                        // The Runnable is run at once on the bridge thread; it is not posted to
                        // any handler.
                        Runnable {
                            FacebookParseTask(this, target, manifest, src1 ?: "", 1).run()
                        }.run()
                        return
                    }
                    // Without a manifest, a first div that carries data-video-url is handed to
                    // FaceBookHelper in a new IO coroutine scope that is not tied to the
                    // fragment's lifecycle.
                    if (elem != null && elem.hasAttr("data-video-url")) {
                        CoroutineScope(Dispatchers.IO).launch {
                            FaceBookHelper.getFBVideo1(
                                this@GeneralWebView,
                                doc,
                                elem
                            )
                        }
                        return
                    }
                    // An id of 1 with neither payload ends here, and nothing is added to the list.
                    return
                }
                // Every id other than 1 and 69 reads dashManifest and videoID from data-store and
                // passes no thumbnail.
                if (id != 69) {
                    val elem = Jsoup.parse(html).select("div").first()

                    val dataStore = elem?.attr("data-store") ?: ""

                    val jsonObject = JSONObject(dataStore)

                    Log.d("fbTag", "getAllUrl:jsonObject :$jsonObject ")

                    // A payload without dashManifest is ignored; a payload with dashManifest but
                    // no videoID makes getString throw, which the catch below logs.
                    if (!jsonObject.has("dashManifest")) {
                        return
                    }
                    val dashManifest = jsonObject.getString("dashManifest")
                    val videoId =
                        "https://m.facebook.com/watch/?v=" + jsonObject.getString("videoID")

                    // Hands the result to the main thread; when the fragment's view is already
                    // gone, view is null and nothing is posted.
                    view?.post {
                        getFacebookData92(
                            this@GeneralWebView,
                            videoId, dashManifest, ""
                        )
                    }
                } else {
                    val selectNode = Jsoup.parse(html).select("div").first()
                    val dataStore = selectNode?.attr("data-store") ?: ""

                    val json = JSONObject(dataStore)

                    Log.d("fbTag", "getAllUrl:jsonObject :$json ")

                    if (json.has("dashManifest")) {
                        val dashManifest = json.getString("dashManifest")
                        val videoId = "https://m.facebook.com/watch/?v=" + json.getString("videoID")

                        // The thumbnail is "https" followed by whatever fbMediaThumb extracts from
                        // the same HTML.
                        val secondThumb = "https" + BrowserGeneralWorkKt.fbMediaThumb(html)

                        view?.post {
                            getFacebookData92(
                                this@GeneralWebView,
                                videoId, dashManifest, secondThumb
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("fbTag", "getAllUrl: 2nd Exception $e ")
        }
    }

    /**
     * Page script sends Threads HTML here; the parsing runs in lifecycleScope on the main thread
     * and is cancelled with the fragment.
     */
    @JavascriptInterface
    fun getThreadData(html: String) {
        Log.d("getThreadData", "getThreadData: $html")
        lifecycleScope.launch {
            ThreadHelper.parseThreadData(this@GeneralWebView, html)
        }
    }

    /** A Vimeo page's HTML (MyWebviewClient's page script): its og video goes to the list, and the download button shows. */
    @JavascriptInterface
    fun vimeoContent(html: String) {
        // Extraction runs on Dispatchers.IO; a non-null result counts as a find, and
        // showDownloadButton posts its own UI change.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (VimeoHelper.extractVimeoVideoData(html, this@GeneralWebView) != null) {
                    showDownloadButton(this@GeneralWebView)
                }
            } catch (e: Exception) {
                Log.d("vimeoContentLogs", "vimeoContent: $e")
            }
        }
    }

    /**
     * contentLength picks how an id is cut from str. With 108, the id is the text after "videoId="
     * up to the next "&", so "x?videoId=abc&y=1" gives "abc". With 109, it is the text after
     * "/videos/" up to the next "-", so ".../videos/abc-title" gives "abc". Any other value gives
     * an empty id.
     */
    fun loadFandomVideo(contentLength: Int, str: String) {
        Log.d("loadFandomVideo", "loadFandomVideo: $str - $contentLength")
        try {
            // Does nothing when no activity is attached; any exception while cutting the id is
            // swallowed.
            if (activity != null) {
                val targetUrl = when (contentLength) {
                    108 -> {
                        val afterId = str.substringAfter("videoId=")
                        afterId.substringBefore("&", afterId)
                    }

                    109 -> {
                        val cleanUrl = str.substringAfter("/videos/")
                        cleanUrl.substringBefore("-", cleanUrl)
                    }

                    else -> ""
                }
                // DelayedLoadRunnable runs on the main looper 200 ms later with the extracted id.
                Handler(Looper.getMainLooper()).postDelayed({
                    DelayedLoadRunnable(this, targetUrl, 0).run()
                }, 200)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * YouTube URLs are refused with a toast instead of being loaded. The YouTube check uses the
     * trimmed string, while loadUrl receives s exactly as given, on the main thread through
     * lifecycleScope.
     */
    fun loadUrlInWebView(s: String) {
        try {
            Log.d("reddit_logs12", "loadUrlInWebView in: $s")
            val trimmedUrl = s.trim()
            Log.d("reddit_logs1254", "loadUrlInWebView: ${isYoutubeUrl(trimmedUrl)}")
            if (!isYoutubeUrl(s.trim())) {
                lifecycleScope.launch {
                    binding?.webView?.loadUrl(s)
                }
                return
            }
            // No toast is shown when the fragment is detached, because attachedContext is null
            // then.
            attachedContext?.let {
                it.showBasicToast(it.resources.getString(R.string.reddit_youtube_error))
            }
        } catch (e: Exception) {
            Log.d("reddit_logs", "loadUrlInWebView: $e")
            e.printStackTrace()
        }
    }

    fun loadingScreen(input: Boolean) {
        Log.d("selected_urls123", "loadingScreenShiw: $input")
        Log.d("Show_bottom_sheet", "loadingScreen: $input")
        try {
            // Posts showLoadingScreen to the main looper 150 ms later, so callers on any thread
            // can use it; the try covers only the posting, not the later run.
            Handler(Looper.getMainLooper()).postDelayed({
                showLoadingScreen(input)
            }, 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pauseWebView() {
        Log.d("Show_bottom_sheet", "pauseWebView:")
        Log.d("pauseWebView", "pauseWebView called")
        // onPause runs only while the WebView is attached to a window. pauseTimers is
        // process-wide, so the JavaScript timers of the hidden webViewD stop too.
        binding!!.webView.takeIf { it.isAttachedToWindow }?.onPause()
        binding!!.webView.pauseTimers()
    }

    fun handlePinterestContent(generalWebView: GeneralWebView, str: String) {
        generalWebView.lastResumeTime = SystemClock.elapsedRealtime()

        // Nothing happens unless pendingPinterestUrl is set and an activity is attached.
        if (generalWebView.pendingPinterestUrl != null && generalWebView.activity != null) {
            Log.d("pintrestDetails", "pinterestContent3: $str")

            // Plain text replacement: every "hls" becomes "720p" and every ".m3u8" becomes ".mp4",
            // so ".../hls/abc.m3u8" becomes ".../720p/abc.mp4".
            val link1 = str
                .replace("hls", "720p")
                .replace(".m3u8", ".mp4")

            // The file name is "Pinterest-", then the current epoch milliseconds, then "_720".
            val name = StringBuilder("Pinterest-")
            name.append(System.currentTimeMillis())
            name.append("_720")
            lifecycleScope.launch {
                PinterestInfoTask(this@GeneralWebView, link1, name)()
            }

            Log.d("pintrestDetails", "pinterestContent4: $link1 - $name")
        }
    }

    @Throws(IOException::class)
    fun downloadRedditVideos(postUrl: String, thumbnail: String) {
        Log.d("redditLogs", "redditDownload: 456")
        if (lastRedditUrl == postUrl) {
            videosList.isEmpty()
            return
        }
        lastRedditUrl = postUrl
        if (activity == null) return

        // The request URL is postUrl, a slash and the reddit_link string resource.
        val videoData = postUrl + "/" + resources.getString(R.string.reddit_link)

        // Parsing and opening the URL happen before the try, so their IOException reaches the
        // caller, as @Throws declares.
        val connection = URL(videoData).openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Agent", "PostmanRuntime/7.26.8")
        connection.setRequestProperty("Accept", "*/*")

        val fileName = "Reddit-${System.currentTimeMillis()}"
        val qualityList = ArrayList<RedditUrlDetails>()

        try {
            // Each response line is given to MultiActionFunction along with qualityList. A read
            // failure is printed, and the entries gathered up to that point are kept.
            BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).use { reader ->
                reader.forEachLine { line ->
                    MultiActionFunction(qualityList, postUrl, fileName, 2)(line)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection.disconnect()
        }

        // With no qualities found, videosList and the button are left as they were.
        if (qualityList.isNotEmpty()) {
            val fileList = qualityList.map { quality ->
                GeneralVideoInfo(
                    null,
                    quality.videoName,
                    thumbnail,
                    quality.videoLink,
                    quality.quality,
                    false,
                    null,
                    videoType = "MP4_TYPE_URL",
                    browserUrl = postUrl,
                    domainName = "Reddit"
                )
            }

            // The new qualities replace the whole list, and VideoInfoComparator then sets their
            // order.
            with(videosList) {
                clear()
                addAll(fileList)
                sortWith(VideoInfoComparator())
            }

            // Moves showDownloadButton to the main thread; inside the lambda, this still refers to
            // the fragment.
            view?.post {
                showDownloadButton(this)
            }
        }
    }

    fun handleImageUrl(imageUrl: String, browserUrl: String) {
        // Launched on the main thread; downloadImage moves the actual work to Dispatchers.IO.
        // browserUrl is passed in downloadImage's title position.
        lifecycleScope.launch {
            downloadImage(imageUrl, browserUrl)
        }
    }

    fun resumeWebView() {
        // Skipped when detached. resumeTimers restarts JavaScript timers for every WebView in the
        // process, undoing the pauseTimers call in pauseWebView.
        if (activity != null) {
            binding!!.webView.takeIf { it.isAttachedToWindow }?.onResume()
            binding!!.webView.resumeTimers()
            binding!!.webView.onResume()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onClick(v: View?) {
        // Ids not matched by any branch fall through with no action; a null view throws because of
        // the !!.
        when (v!!.id) {
            // Pops the top entry of the parent fragment manager's back stack.
            R.id.back_button ->
                parentFragmentManager.popBackStack()

            // Both download buttons open the sheet: the one shown while videos are listed and the page's footer.
            R.id.transferActivity, R.id.download_footer -> {
                // ignore taps that come faster than clickThrottleMs
                if (SystemClock.elapsedRealtime() - lastClickTime < clickThrottleMs) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                try {
                    val safeView = view
                    // Threads, TikTok and Dailymotion pages get the multi-select sheet. For
                    // example, a currentUrl containing "tiktok.com" gives true, while a null
                    // currentUrl gives false and leads to the single-video sheet.
                    val multipleUrls = currentUrl?.let {
                        it.contains("threads.com") ||
                                it.contains("tiktok.com") ||
                                it.contains("dailymotion.com")
                    } ?: false
                    Log.d("selected_urls123", "multiple_urls: $multipleUrls")
                    showLoading(multipleUrls)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tvTabNumber -> {
                // TabsDialog gets three BrowserTabActionsCallback instances, with selectors 4, 5
                // and 0; nothing opens when no activity is attached.
                activity?.supportFragmentManager?.let { manager ->
                    TabsDialog(
                        BrowserTabActionsCallback(this, 4),
                        BrowserTabActionsCallback(this, 5),
                        BrowserTabActionsCallback(this, 0),
                        false
                    ).show(
                        manager,
                        "TabsBottomSheetFragment"
                    )
                }
            }

            R.id.btn_go -> {
                val context = attachedContext

                // Without a context no popup is created, and every later step is skipped through
                // the null checks.
                val popup = if (context != null) PopupMenu(context, binding!!.btnGo) else null

                popup?.inflate(R.menu.browser_toolbar)

                // force the popup helper to show the menu icons
                try {
                    // If mPopup or setForceShowIcon cannot be found, the exception is printed and
                    // the menu still shows, just without its icons.
                    val fields = if (popup != null) PopupMenu::class.java.declaredFields else null
                    if (fields != null) {
                        for (field in fields) {
                            if (field.name == "mPopup") {
                                field.isAccessible = true
                                val menuPopupHelper = field.get(popup)
                                val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                                val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                                setForceIcons.invoke(menuPopupHelper, true)
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The Boolean from handleMenuItemClick tells the popup whether the item was
                // handled.
                popup?.setOnMenuItemClickListener { item ->
                    handleMenuItemClick(item)
                }

                popup?.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container; the binding is kept and read with !! in many
        // places afterward.
        binding =
            WebViewLayoutBinding.bind(inflater.inflate(R.layout.web_view_layout, container, false))

        return binding?.root!!
    }

    override fun onDestroy() {
        try {
            // Empties the found list, unregisters the clipboard listener and asks for the bottom
            // indicator to be shown again. A WebView that is no longer attached to a window is not
            // cleared.
            videosList.clear()
            clipChangedListener?.let {
                clipboardManager?.removePrimaryClipChangedListener(it)
            }
            // postValue delivers the value on the main thread later rather than at once, so this
            // works from any thread.
            mainViewModel.showOrHideBottomIndicator.postValue(true)

            if (binding!!.webView.isAttachedToWindow) {
                BrowserGeneralWorkKt.clearWebView(binding!!.webView)
                // Pointing the main WebView at about:blank after clearing it stops the page it was
                // showing.
                binding!!.webView.loadUrl("about:blank")
            }

            if (binding!!.webViewD.isAttachedToWindow) {
                BrowserGeneralWorkKt.clearWebView(binding!!.webViewD)
            }
            Log.d("onDestroyfrafgment", "onDestroy: ")
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The null checks on attachedContext elsewhere rely on it being cleared here.
        attachedContext = null
    }

    override fun onPause() {
        super.onPause()

        try {
            // Pauses the WebView and unregisters the clipboard listener; exceptions are printed,
            // not rethrown.
            pauseWebView()
            clipChangedListener?.let {
                clipboardManager?.removePrimaryClipChangedListener(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the WebView that onPause paused.
        resumeWebView()
        try {
            activity
            binding!!.bottomLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

        // The how-to-download demo opens only when the StatusSaverPref flag is unset and the
        // remote ad config enables showHowToDownload; this method does not set the flag.
        attachedContext?.let { context ->
            val sharedPreferences = context.getSharedPreferences(
                "StatusSaverPref",
                Context.MODE_PRIVATE
            )

            val isTutorialShown = sharedPreferences.getBoolean(
                StorageKeys.downloadDemoShownKey, false
            )

            if (!isTutorialShown) {
                val adConfig: RemoteAdSettings? =
                    activity?.let { activity ->
                        remoteConfigViewModel.getAdConfig(activity)
                    }

                if (adConfig?.showHowToDownload?.isEnable == true) {
                    startActivity(
                        Intent(
                            attachedContext,
                            DemoActivity::class.java
                        ).putExtra("fromWebView", true)
                    )
                }
            }
        }

        // Throws if binding is null; inside the following try, a failure in any step skips the
        // remaining setup steps of that block.
        val safeBinding = binding!!
        try {
            safeBinding.backButton.setOnClickListener(this)
            safeBinding.btnGo.setOnClickListener(this)
            safeBinding.transferActivity.setOnClickListener(this)
            safeBinding.footerLayout.setOnClickListener(this)
            safeBinding.tvTabNumber.setOnClickListener(this)
            // This value may be a search term rather than a URL; it is turned into a search
            // further down.
            currentUrl = arguments?.getString("url")

            try {
                safeBinding.webBinding.searchInput.setText(currentUrl)
            } catch (e: IndexOutOfBoundsException) {
                Log.e("Debug", "Caught exception in text update: ", e)
            }
            BrowserGeneralWorkKt.webViewSettings(safeBinding.webView)

            currentUrl?.let {
                // The user agent is chosen from the start entry as given, before any search-engine
                // prefix is added.
                BrowserGeneralWorkKt.setUserAgent(safeBinding.webView, it)
            }
            val cookieManager = CookieManager.getInstance()
            // Lets pages in this WebView set and send third-party cookies.
            cookieManager.setAcceptThirdPartyCookies(
                safeBinding.webView, true
            )

            safeBinding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // The same fragment is exposed under four names, so page script can reach its
            // @JavascriptInterface methods, such as getFBVideo or vimeoContent, through any of
            // them. Only annotated methods are callable from JavaScript.
            safeBinding.webView.addJavascriptInterface(this, "mJava")
            safeBinding.webView.addJavascriptInterface(this, "INTERFACE")
            safeBinding.webView.addJavascriptInterface(this, "PinterestLoaded")
            safeBinding.webView.addJavascriptInterface(this, "Vimeo")
            // The Reddit buttons and scans report to redditDataGet (RedditHelper's scripts)
            safeBinding.webView.addJavascriptInterface(RedditViewInterface(this, safeBinding.webView), "redditDataGet")
            // The page client (MyWebviewClient) and the hidden helper page's client
            activity?.let { app.data.MultiActionFunction(8, this, view)(it) }
            safeBinding.webViewD.webViewClient = WebviewDWebClient(this)

            safeBinding.webView
                .setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } catch (e: Exception) {
        }

        // restoreUrlHistory does its main-thread step only after onViewCreated returns, so by then
        // the start URL is already in urlHistory, and its filter keeps that URL from being added
        // twice.
        lifecycleScope.launch(Dispatchers.IO) {
            restoreUrlHistory()
        }

        try {
            runOnUiThread {
                clipboardManager =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
                }

                clipboardManager?.addPrimaryClipChangedListener(clipChangedListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d("Search_Engine", "initUi: ${tinyDb()?.readString("Search_Engine")}")
        Log.d(
            "Search_Engine",
            "initUi: ${tinyDb()?.readString("Search_Engine")?.let { getSearchEngineUrl(it) }}${currentUrl}"
        )

        // An entry that does not start with "http" becomes a search: the engine URL for the stored
        // Search_Engine value is put in front of it, so "cats" becomes that engine URL followed by
        // "cats".
        val url = currentUrl
        if (url != null && !url.startsWith("http")) {
            currentUrl = "${tinyDb()?.readString("Search_Engine")?.let { getSearchEngineUrl(it) }}${currentUrl}"
        }

        // The start URL, after any prefixing, becomes the first entry; older pages are inserted in
        // front of it later.
        currentUrl?.let {
            urlHistory.add(it)
        }

        // The load is deferred to a main-thread coroutine, and an empty URL loads nothing.
        lifecycleScope.launch {
            try {
                currentUrl?.let {
                    if (it.isNotEmpty()) {
                        binding?.webView?.loadUrl(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val activity: ComponentActivity? = activity

        if (activity != null) {
            val dispatcher = activity.onBackPressedDispatcher
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            dispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycle scope, so collection stops with the view; each
            // emission overwrites the counter text.
            mainViewModel.tabCount.collect { count ->
                selectedTab = count
                binding?.tvTabNumber?.text = selectedTab.toString()
            }
        }

        // Requests the tab count stored under tabsOpenedLinksStore.
        mainViewModel.getNumberOfTabs(StorageKeys.tabsOpenedLinksStore)

        // Reloads the page and hides the spinner at once, without waiting for the page to finish
        // loading.
        safeBinding.refreshLayout.setOnRefreshListener {
            safeBinding.webView.reload()
            safeBinding.refreshLayout.isRefreshing = false
        }
    }

    fun setFacebookParseUrl(str: String) {
        Log.d("setFacebookParseUrl", "setFacebookParseUrl: ")
        facebookParseUrl = str
    }

    /**
     * With an empty videosList, this shows a toast and opens no sheet. Otherwise the loading
     * overlay appears 150 ms later and either the multi-video dialog (posted a further 500 ms on)
     * or the single-video sheet opens.
     */
    fun showLoading(multiElementVideo: Boolean) {
        try {
            Log.d("showLoading", "showLoading: ")
            if (videosList.size <= 0) {
                val context = attachedContext
                Toast.makeText(
                    context,
                    context?.resources?.getString(R.string.video_not_found_error),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            loadingScreen(true)
            Log.d("selected_urls123", "loadingScreen: true")
            Log.d("Show_bottom_sheet", "showBottomSheetMultiple: $multiElementVideo")
            if (!videosList.isEmpty()) {
                if (multiElementVideo) {
                    showDownloadSheet()
                    return
                }
                try {
                    runOnUiThread {
                        showSingleVideoDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDownloadButton(generalWebView: GeneralWebView) {
        Log.d("isVideUrlFound123", "showDownloadButton: ${videosList.size}")
        // Acts only when videosList has entries and never hides the button; hiding takes
        // updateMediaState(false). Posting goes through the view of the fragment passed in.
        if (videosList.size > 0) {
            try {
                generalWebView.view?.post {
                    updateMediaState(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateMediaState(state: Boolean) {
        // The flag and the button's visibility are set together in one main-thread block, so they
        // stay in step.
        runOnUiThread {
            isVideoUrlFound = state
            binding?.transferActivity?.visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    fun showDownloadSheet() {
        // Nothing happens without an activity; the fragment manager is captured when the post is
        // scheduled, and the dialog opens 500 ms later.
        activity?.run {
            var fragmentManager =
                supportFragmentManager
            Log.d("viewCreatedMulti", "onViewCreated: btmShare")
            Log.d(
                "selected_urls",
                "generalVideoInfo: ${
                    videosList.size
                }"
            )
            Log.d("showLoading", "showDialog: ")

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    showDownloadDialog(fragmentManager)
                }, 500
            )
        }
    }

    fun handleTikTokList(
        generalWebView: GeneralWebView,
        tiktokList: ArrayList<TiktokUrlDetails>,
        thumbnail: String?,
        postUrl: String
    ) {
        try {
            Log.d("startCopyToClipboardService", "tiktokWithAndWithoutWatermark: ${tiktokList.size} - $thumbnail - $postUrl ")
            // With an activity and a non-empty list, the list is processed on Dispatchers.IO and
            // the method returns; otherwise the download button is hidden.
            if (generalWebView.activity != null && tiktokList.isNotEmpty()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    loadTiktokListCoroutine(tiktokList, postUrl, thumbnail.orEmpty())
                }
                return
            }
            generalWebView.updateMediaState(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows (or hides) the loading overlay at once; loadingScreen posts it. */
    fun showLoadingScreen(show: Boolean) {
        TaskRunnable(4, this, show).run()
    }

    /** A Facebook video found on the page: its id page, DASH manifest and thumbnail go to FaceBookHelper. */
    fun getFacebookData92(generalWebView: GeneralWebView, videoId: String, dashManifest: String, thumbnail: String) {
        // Runs FacebookParseTask at once on the calling thread with a final argument of 0, where
        // the id-1 path in getFBVideo passes 1.
        FacebookParseTask(generalWebView, videoId, dashManifest, thumbnail, 0).run()
    }

    /** Multi-video pages (Threads, TikTok, Dailymotion) list their videos in the multi-select dialog. */
    fun showDownloadDialog(fragmentManager: FragmentManager) {
        // ShowFacebookSheetRunnable takes the manager wrapped in a Ref.ObjectRef and runs at once
        // on the calling thread.
        ShowFacebookSheetRunnable(this, Ref.ObjectRef<FragmentManager>().apply { element = fragmentManager }, 1).run()
    }

    /** One video (with its qualities) goes to the bottom sheet. */
    fun showSingleVideoDialog() {
        // Nothing opens when no activity is attached.
        val manager = activity?.supportFragmentManager ?: return
        ShowFacebookSheetRunnable(this, Ref.ObjectRef<FragmentManager>().apply { element = manager }, 0).run()
    }

    fun downloadImage(imageUrl: String, title: String) {
        // RedditImageTask runs on Dispatchers.IO inside lifecycleScope, so it is cancelled with
        // the fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            RedditImageTask(this@GeneralWebView, imageUrl, title)()
        }
    }

    /** Puts the pages the active tab had visited back in front of this one. */
    suspend fun restoreUrlHistory() {
        // Takes only the first emission of tabsOpened and returns when no tab is active. Pages
        // already in urlHistory are skipped and the rest keep their order at the front; for
        // example, history [a, b, c] with urlHistory [c] gives [a, b, c].
        val active = mainViewModel.tabsOpened.first().firstOrNull { it.isActive } ?: return
        withContext(Dispatchers.Main) {
            urlHistory.addAll(0, active.history.filter { it !in urlHistory })
        }
    }

    /** Records the page the active tab is on (its host and URL) in the tabs table. */
    fun saveVisitedUrl(url: String) {
        // When the URL has no host, as with "about:blank", the whole URL is stored as the host
        // value.
        mainViewModel.updateTabHistory(android.net.Uri.parse(url).host ?: url, url, System.currentTimeMillis())
    }

    /** The browser_toolbar popup. */
    fun handleMenuItemClick(item: MenuItem): Boolean {
        // Returns false when the binding is gone or for an unknown item, so the popup treats those
        // as unhandled.
        val webView = binding?.webView ?: return false
        when (item.itemId) {
            // A page with no URL yet adds no bookmark but still counts as handled; a missing title
            // becomes an empty string.
            R.id.add_bookmark -> mainViewModel.addToBookmarks(webView.url ?: return true, webView.title ?: "")
            R.id.reload -> webView.reload()
            R.id.search_page -> binding?.webBinding?.searchInput?.requestFocus()
            R.id.feedback -> startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            else -> return false
        }
        return true
    }

    /** After a page change the tab counter shows the pages visited in this browser (at least 1). */
    fun updateNavigationButtons(webView: android.webkit.WebView) {
        // Does nothing while the WebView has no URL; an empty urlHistory still shows 1.
        if (webView.url != null) binding?.tvTabNumber?.text = urlHistory.size.coerceAtLeast(1).toString()
    }

    /** Reads the current page's HTML and lists its videos (og:video tags and video sources); the download button shows when any are found. */
    suspend fun fetchVideoLinks() {
        // The URL is read on the main thread, where the WebView must be accessed. Jsoup then
        // fetches on the caller's dispatcher, and Android forbids network access on the main
        // thread; any fetch failure returns without changes.
        val pageUrl = withContext(Dispatchers.Main) { binding?.webView?.url } ?: return
        val document = runCatching { Jsoup.connect(pageUrl).get() }.getOrNull() ?: return
        // Jsoup makes a fresh request without the WebView's cookies. absUrl resolves relative
        // links against the page and returns "" when it cannot, which the filter drops, and
        // distinct makes two tags pointing at one file count once.
        val links = document.select("meta[property^=og:video][content], video[src], video source[src]")
            .map { it.absUrl(if (it.hasAttr("content")) "content" else "src") }.filter { it.isNotEmpty() }.distinct()
        if (links.isEmpty()) return
        // The list is replaced only when links were found; each link becomes an entry titled with
        // the document title and typed "mp4".
        withContext(Dispatchers.Main) {
            videosList.clear()
            links.forEach { videosList.add(GeneralVideoInfo(videoName = document.title(), videoLink = it, videoType = "mp4", browserUrl = pageUrl)) }
            showDownloadButton(this@GeneralWebView)
        }
    }
}
