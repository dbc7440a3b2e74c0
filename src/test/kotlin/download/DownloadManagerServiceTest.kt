package download

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.download.store.DownloadStore
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.enums.DownloadStatus
import com.liulishuo.okdownload.OkDownloadProvider
import com.liulishuo.okdownload.StatusUtil
import java.io.File
import java.time.Duration
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerServiceTest {
    private val server = MockWebServer()
    private val video = ByteArray(200_000) { (it % 251).toByte() }
    private var slow = false
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { DownloadStore(app) } }) }
        // The manifest's okdownload provider, which Android creates at start.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The device's free space, which okdownload checks before it allocates the file.
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path == "/clip.mp4" -> served(request.getHeader("Range"))
                        .apply { if (slow) throttleBody(16_384, 500, TimeUnit.MILLISECONDS) }
                    path == "/master.m3u8" -> MockResponse().setBody(
                        "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800\nlow/index.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=3000\nhigh/index.m3u8\n"
                    )
                    path == "/high/index.m3u8" -> MockResponse().setBody(
                        "#EXTM3U\n#EXTINF:2,\nseg0.ts\n#EXTINF:2,\nseg1.ts\n#EXTINF:2,\n/high/seg2.ts\n#EXT-X-ENDLIST\n"
                    )
                    path.startsWith("/high/seg") -> MockResponse().setBody("part" + path.substringAfter("seg").substringBefore("."))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /** Answers a "bytes=a-b" range with 206 and that slice, as file hosts do. */
    private fun served(range: String?): MockResponse {
        val (from, to) = range?.removePrefix("bytes=")?.split("-")
            ?.let { it[0].toInt() to (it[1].toIntOrNull() ?: (video.size - 1)) } ?: return MockResponse().setBody(Buffer().write(video))
        return MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes $from-$to/${video.size}")
            .setBody(Buffer().write(video.copyOfRange(from, to + 1)))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun downloadIntent(path: String, title: String, chunked: Boolean) =
        Intent(app, DownloadManagerService::class.java).apply {
            val url = server.url(path).toString()
            putExtra("service_video_url", url)
            putExtra("download_file_path", "$title.mp4")
            putExtra("download_file_title", title)
            putExtra("download_file_thumbnail", "")
            putExtra("RestartService", false)
            putExtra("download_file_notify_id", 42)
            putExtra("IS_BATCH", false)
            putExtra("BATCH_ID", 111)
            putExtra("chunked", chunked)
            putExtra("type", "mp4")
            action = url
        }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun startedDownloadIsSavedAndCompleted() {
        val service = Robolectric.buildService(DownloadManagerService::class.java, downloadIntent("/clip.mp4", "clip", false))
            .create().startCommand(0, 1).get()
        assertEquals(1, service.getActiveDownloads().size)

        waitUntil("the task to complete") { service.tasksList.isEmpty() }

        assertArrayEquals(video, File(app.filesDir, "temp_downloads/clip.mp4").readBytes())
        assertTrue(DownloadStore(app).loadDownloadingTasks().isEmpty())
    }

    @Test
    fun pauseResumeAndCancelOfARunningTask() {
        slow = true
        val service = Robolectric.buildService(DownloadManagerService::class.java, downloadIntent("/clip.mp4", "slow", false))
            .create().startCommand(0, 1).get()
        val item = service.tasksList.single()
        waitUntil("some progress") { item.progress > 0 }

        // Pause: the task is cancelled but its entry stays, stored as paused.
        service.pauseAndPLayTask(item)
        waitUntil("the pause to settle") { item.task!!.let { !StatusUtil.isSameTaskPendingOrRunning(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(item), service.tasksList)
        assertEquals(DownloadStatus.PAUSED.toString(), DownloadStore(app).loadDownloadingTasks().single().status1)

        // Play: the same entry goes on from where it stopped and completes.
        slow = false
        service.pauseAndPLayTask(item)
        waitUntil("the resumed task to complete") { service.tasksList.isEmpty() }
        assertArrayEquals(video, File(app.filesDir, "temp_downloads/slow.mp4").readBytes())

        // Cancel: the entry, its stored copy and the partial file go.
        slow = true
        service.onStartCommand(downloadIntent("/clip.mp4", "cancelled", false), 0, 2)
        val second = service.tasksList.single()
        waitUntil("some progress") { second.progress > 0 }
        service.removeTaskFromList(second)
        assertTrue(service.tasksList.isEmpty())
        assertTrue(DownloadStore(app).loadDownloadingTasks().isEmpty())
        waitUntil("the partial file to go") { !File(app.filesDir, "temp_downloads/cancelled.mp4").exists() }
    }

    @Test
    fun chunkedDownloadJoinsTheWidestVariantsSegments() {
        val service = Robolectric.buildService(DownloadManagerService::class.java, downloadIntent("/master.m3u8", "dm", true))
            .create().startCommand(0, 1).get()
        val item = service.tasksList.single()

        waitUntil("the chunked download to finish") { service.tasksList.isEmpty() }

        assertEquals("part0part1part2", File(app.filesDir, "temp_downloads/dm.mp4").readText())
        assertEquals(3000L, item.bandwidth)
    }
}
