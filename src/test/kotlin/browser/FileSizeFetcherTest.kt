/*
 * Checks that FileSizeFetcher reads a file's size from a HEAD request's Content-Length and gives 0
 * for an unparseable URL or an error status.
 */
package browser

import app.network.FileSizeFetcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileSizeFetcherTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun headRequestGivesTheVideoSizeEvenWithTheListSeparatorLeftOn() {
        // 1048576 bytes is 1 MiB; the test expects the header value back as the size.
        server.enqueue(MockResponse().setHeader("Content-Length", "1048576"))
        // resolution strings reach the fetcher as "url, " pieces
        assertEquals(1048576, FileSizeFetcher(server.url("/v/720.mp4").toString() + ", ", 5000).fetch())
        // The fetcher is expected to ask with HEAD, so no body is transferred.
        assertEquals("HEAD", server.takeRequest().method)
    }

    @Test
    fun badUrlOrFailedRequestGivesZero() {
        assertEquals(0, FileSizeFetcher("not a url", 5000).fetch())
        // A 404 answer also yields 0 rather than an exception.
        server.enqueue(MockResponse().setResponseCode(404))
        assertEquals(0, FileSizeFetcher(server.url("/gone.mp4").toString(), 5000).fetch())
    }
}
