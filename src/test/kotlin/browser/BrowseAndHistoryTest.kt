package browser

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.browser.GeneralWebView
import app.browser.HistoryFragment
import app.browser.HomeFragment
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.liulishuo.okdownload.OkDownloadProvider
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** Text typed on the home page opens in the browser tab (a URL as it is, other words as a search) and the URL then shows in the history list. */
@RunWith(RobolectricTestRunner::class)
class BrowseAndHistoryTest {
    private val server = MockWebServer()
    private lateinit var main: MainActivity
    private lateinit var url: String

    @Before
    fun openMain() {
        server.enqueue(MockResponse().setBody("<html><title>Page</title>hello</html>"))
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
        idle()
        return shadowOf(fragments().filterIsInstance<GeneralWebView>().single().binding!!.webView).lastLoadedUrl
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
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(list).toString(), texts(list).any { url in it })
    }
}
