/*
 * Checks that PostMetadataManager reports an HTTP failure as a value instead of throwing. A 500
 * response from a local MockWebServer must come out of fetchPostMetadata's flow as a single Error.
 * That Error's exception must be an ErrorServer that carries the response body. The API is built
 * with Retrofit and Gson against the server's URL.
 */
package linkpaste

import app.api.SocialDownloadApi
import app.fetch.PostMetadataManager
import app.result.Error
import app.result.ErrorServer
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.Payload
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostMetadataManagerTest {
    /**
     * The server is started when the field is set, so the manager below can take its URL. JUnit
     * builds a new test object, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }

    // Built as ModuleFactory cases 9-11 build it, with the base URL on the local server.
    private val manager = PostMetadataManager(
        Retrofit.Builder().baseUrl(server.url("/v1/social/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(SocialDownloadApi::class.java)
    )

    /**
     * Shutting the server down after each test frees its port.
     */
    @After
    fun stop() = server.shutdown()

    @Test
    fun serverErrorBecomesErrorServer() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("quota"))
        // single() fails unless the flow emits exactly one value, so an extra loading emission
        // would also fail the test.
        val result = manager.fetchPostMetadata(Payload("https://www.tiktok.com/@a/video/1")).toList().single()
        // The server's body text is what ErrorServer holds as throwable.
        assertEquals("quota", ((result as Error).exception as ErrorServer).throwable)
    }
}
