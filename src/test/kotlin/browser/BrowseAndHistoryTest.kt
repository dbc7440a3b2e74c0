package browser

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browser.GeneralWebView
import app.browser.HistoryFragment
import app.browser.HomeFragment
import app.download.fragment.MultiVideoDownloadDialog
import app.download.fragment.TabsDialog
import app.network.DownloadUtils
import app.network.StorageKeys
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.liulishuo.okdownload.OkDownloadProvider
import download.waitUntil
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import app.download.store.DownloadStore
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Text typed on the home page opens in the browser tab (a URL as it is, other words as a search) and the URL then shows in the history list; the tab's sheet keeps tabs, and a found video's button opens the download sheet. */
@RunWith(RobolectricTestRunner::class)
class BrowseAndHistoryTest {
    private val server = MockWebServer()
    private lateinit var main: MainActivity
    private lateinit var url: String

    @Before
    fun openMain() {
        // Every page (and favicon look-up) gets one small page; a Dailymotion player's metadata offers one 720p MP4.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/player/metadata/")) """{"qualities":{"720":[{"type":"video/mp4","url":"${server.url("/720.mp4")}"}]}}"""
                else "<html><title>Page</title>hello</html>")
        }
        server.start()
        url = server.url("/page").toString()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // A real device has a WebView provider; Robolectric's package manager lists none.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** Types [text] in the home page's search field and presses its go icon; returns what the browser tab loads. */
    private fun typeOnHome(text: String): String? {
        val home = fragments().filterIsInstance<HomeFragment>().first()
        home.binding.searchField.setText(text)
        home.binding.fifthIcon.performClick()
        // Home hands the address on from an IO coroutine after a 300 ms delay.
        var loaded: String? = null
        waitUntil("the browser tab to load what was typed") {
            loaded = fragments().filterIsInstance<GeneralWebView>().singleOrNull()?.binding?.webView?.let { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        return loaded
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)).also {
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun fragments() = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    private fun browser() = fragments().filterIsInstance<GeneralWebView>().single()

    /** Opens the browser's tabs sheet from its tab counter; returns the sheet's list of tabs. */
    private fun tabsSheet(): RecyclerView {
        browser().binding!!.tvTabNumber.performClick()
        idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("TabsBottomSheetFragment") as TabsDialog
        return sheet.binding.listStyle as RecyclerView
    }

    /** The rows as they are now (laid out again after a change). */
    private fun RecyclerView.rows() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun RecyclerView.urls() = rows().flatMap { texts(it) }.filter { it.startsWith("http") }

    private fun RecyclerView.row(url: String) = rows().single { url in texts(it) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typedUrlOpensInTheBrowserTab() {
        assertEquals(url, typeOnHome(url))
    }

    @Test
    fun typedWordsAreSearchedWithTheChosenEngine() {
        // The settings screen stores the engine's name; its case is evened out, and an unknown name falls back to Google.
        GlobalContext.get().get<DownloadStore>().saveString("Search_Engine", "bing")
        assertEquals("https://www.bing.com/search?q=funny cats", typeOnHome("funny cats"))
        assertEquals("https://www.google.com/search?q=", DownloadUtils.getSearchEngineUrl("Lycos"))
    }

    @Test
    fun openedUrlIsListedInHistory() {
        typeOnHome(url)
        main.openFragment(HistoryFragment(), "History", "loadHistory")
        idle()
        val list = fragments().filterIsInstance<HistoryFragment>().single().binding!!.recyclerView
        // The history is collected on the IO dispatcher.
        waitUntil("the URL in the history list") { list.rows().flatMap { texts(it) }.any { url in it } }
    }

    @Test
    fun newTabIsListedInTheBrowsersSheetAndCanBeSwitchedToAndClosed() {
        val second = server.url("/second").toString()
        // "New tab" keeps the page as a tab and goes back to Home for the next address.
        for (page in listOf(url, second)) {
            typeOnHome(page)
            tabsSheet().rootView.findViewById<View>(R.id.divider_style).performClick()
            idle()
        }
        typeOnHome(server.url("/third").toString())
        val tabs = tabsSheet()
        waitUntil("both tabs listed") { tabs.urls().size == 2 }
        assertEquals(listOf(second, url).sorted(), tabs.urls().sorted())
        tabs.row(url).performClick()
        idle()
        assertEquals(url, shadowOf(browser().binding!!.webView).lastLoadedUrl)
        // Closing a tab takes it off the sheet (and the store: the last one leaves the sheet empty).
        val left = tabsSheet()
        left.row(url).findViewById<View>(R.id.iv_close).performClick()
        waitUntil("the closed tab off the sheet") { left.urls().size == 1 }
        assertEquals(listOf(second), left.urls())
        left.row(second).findViewById<View>(R.id.iv_close).performClick()
        waitUntil("the empty sheet") { left.visibility == View.GONE }
        assertEquals(View.GONE, left.visibility)
    }

    @Test
    fun foundDailymotionVideoLeavesAVisibleButtonThatOpensTheSheet() {
        val page = "https://www.dailymotion.com/video/x8abc"
        typeOnHome(page)
        val browser = browser()
        val webView = browser.binding!!.webView
        // The page and the player metadata it loads, handed to the page client as a WebView hands them.
        val client = shadowOf(webView).webViewClient
        client.doUpdateVisitedHistory(webView, page, false)
        client.onLoadResource(webView, server.url("/player/metadata/video/x8abc").toString())
        waitUntil("the found video's button") { browser.binding!!.emptyView.visibility == View.VISIBLE }
        val button = browser.binding!!.footerLayout
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.VISIBLE, browser.binding!!.emptyView.visibility)
        button.performClick()
        idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("DialogBottomSheetFragmentFacebook") as MultiVideoDownloadDialog
        assertEquals(1, sheet.binding!!.listView.adapter!!.itemCount)
    }

    @Test
    fun aTabKeptWithNoHistoryCanBeSwitchedToAndBrowsedOn() {
        typeOnHome(url)
        val empty = server.url("/empty").toString()
        browser().mainViewModel.addNewTab(CreatedTabs("empty", empty, 0L, emptyList(), false), StorageKeys.tabsOpenedLinksStore)
        val tabs = tabsSheet()
        waitUntil("the kept tab listed") { empty in tabs.urls() }
        tabs.row(empty).performClick()
        idle()
        assertEquals(emptyList<String>(), browser().urlHistory)
        // The pages visited next, a blank one included, go into the switched-to tab's history.
        val webView = browser().binding!!.webView
        val client = shadowOf(webView).webViewClient
        client.doUpdateVisitedHistory(webView, "about:blank", false)
        client.doUpdateVisitedHistory(webView, url, false)
        assertEquals(listOf("about:blank", url), browser().urlHistory)
        // The tab store outlives this test in the JVM, so the kept tab goes.
        browser().mainViewModel.clearTabs(StorageKeys.tabsOpenedLinksStore)
        waitUntil("no tab kept") { browser().mainViewModel.tabsOpened.value.isEmpty() }
    }
}
