/*
 * Runs a DailymotionVideoContentSearch thread against a mock server that answers with canned
 * player metadata, and records what its callbacks report. Each call to search enqueues one
 * response and starts the thread. It then waits up to 5 s for the thread to finish and returns
 * every onVideoFound call made so far, with the onFinishedInspectingURL flag left in finished. The
 * tests check which quality is reported, with what type and chunked flag, and that broken metadata
 * reports nothing but still finishes.
 */
package browser

import androidx.fragment.app.FragmentActivity
import com.alrilio.allvideodownloaderxenstudio.helper.dailymotion_helper.DailymotionVideoContentSearch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailymotionVideoContentSearchTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started server.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The activity is built but not taken through its lifecycle; it is only passed to the search.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
    /**
     * Collects results across every search in one test, so a second search must follow a clear.
     */
    private val found = ArrayList<List<Any?>>()
    private var finished = false

    @After
    fun stop() = server.shutdown()

    /**
     * Returns the shared found list itself, not a copy. Its contents must be asserted before found
     * is cleared.
     */
    private fun search(json: String): List<List<Any?>> {
        server.enqueue(MockResponse().setBody(json))
        val url = server.url("/player/metadata/video/x8abc").toString()
        // The page URL, "dailymotion.com/video/x8abc", and the name "Cats" are what the callback
        // is expected to echo back as page and name.
        val thread = object : DailymotionVideoContentSearch(activity, url, "https://www.dailymotion.com/video/x8abc", "Cats") {
            override fun onStartInspectingURL() {}
            override fun onFinishedInspectingURL(finishedAll: Boolean) { finished = finishedAll }
            // The size argument is left out of the record; only type, link, name, page, chunked
            // and website are compared.
            override fun onVideoFound(size: String?, type: String, link: String, name: String, page: String, chunked: Boolean, website: String) {
                found.add(listOf(type, link, name, page, chunked, website))
            }
        }
        thread.start()
        thread.join(5000)
        return found
    }

    @Test
    fun metadataYieldsItsLargestMp4() {
        // The metadata offers an HLS "auto" stream and two MP4s, 380 and 720. The expected single
        // result is the 720 MP4, not chunked.
        val result = search("""{"title":"t","qualities":{"auto":[{"type":"application/x-mpegURL","url":"https://cdn.test/m.m3u8"}],
            "380":[{"type":"video/mp4","url":"https://cdn.test/380.mp4"}],"720":[{"type":"video/mp4","url":"https://cdn.test/720.mp4"}]}}""")
        assertEquals(listOf(listOf("video/mp4", "https://cdn.test/720.mp4", "Cats", "https://www.dailymotion.com/video/x8abc", false, "dailymotion")), result)
        assertTrue(finished)
    }

    @Test
    fun streamOnlyMetadataIsChunkedAndBrokenMetadataFindsNothing() {
        val hls = search("""{"qualities":{"auto":[{"type":"application/x-mpegURL","url":"https://cdn.test/m.m3u8"}]}}""")
        assertEquals(listOf(listOf("application/x-mpegURL", "https://cdn.test/m.m3u8", "Cats", "https://www.dailymotion.com/video/x8abc", true, "dailymotion")), hls)
        found.clear(); finished = false
        // Markup instead of JSON gives no video, yet the finished flag must still be set.
        assertEquals(emptyList<Any>(), search("<html>not json</html>"))
        assertTrue(finished)
    }
}
