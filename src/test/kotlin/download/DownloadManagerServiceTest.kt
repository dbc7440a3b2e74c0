/*
 * Drives DownloadManagerService under Robolectric against a local MockWebServer and checks the
 * resulting files, stored task lists and notifications. Each test starts Koin with a DownloadStore
 * and a DataRepository over an in-memory Room database, and resets okdownload's process-wide
 * engine. The server answers a 200,000-byte clip with byte-range support, an HLS master playlist
 * with two variants, the higher variant's three segments (one of which can break once) and a 404
 * held back by a latch. waitUntil is shared by these and the browser tests for results produced
 * off the main thread. MediaStoreStandIn turns MediaStore inserts into files on shared storage so
 * that finished downloads can be moved and read back.
 */
package download

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.room.Room
import app.download.store.DownloadStore
import com.alrilio.allvideodownloaderxenstudio.data_storage.room.DownloadInfoDB
import com.alrilio.allvideodownloaderxenstudio.download_manager.listner.DownloaderListener
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.models.enums.DownloadStatus
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DataRepository
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.OkDownloadProvider
import com.liulishuo.okdownload.StatusUtil
import java.io.File
import java.time.Duration
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

/** Runs the main looper until [condition] holds (20 s at most); the tests share it for values made off the main thread. */
internal fun waitUntil(what: String, condition: () -> Boolean) {
    // The deadline is wall-clock time, 20 s from the call; once it passes, check throws an
    // IllegalStateException naming what was awaited.
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // Each round sleeps 20 ms so background threads progress, then advances the paused main
        // looper 20 ms so that work they post to the main thread runs. Without the idle that work
        // never runs under Robolectric.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerServiceTest {
    private val server = MockWebServer()
    /**
     * Byte i is i % 251, cycling through 0..250, so a byte written at the wrong offset breaks
     * assertArrayEquals.
     */
    private val video = ByteArray(200_000) { (it % 251).toByte() }
    /**
     * When set, the clip's body is sent 16,384 bytes per 500 ms, about 6 s for 200,000 bytes,
     * which leaves time to pause or inspect a running task.
     */
    private var slow = false
    /**
     * One-shot: the first request for segment 1 breaks off and clears the flag, so the retry
     * succeeds.
     */
    private var breakSegment1 = false
    /**
     * The /gone.mp4 answer blocks on this latch, for 20 s at most, until a test counts it down.
     */
    private val goneHeld = CountDownLatch(1)
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Koin must be running before the service is built; the DataRepository's get() resolves
        // the DownloadStore single above it.
        startKoin {
            modules(module {
                single { DownloadStore(app) }
                single { DataRepository(app, Room.inMemoryDatabaseBuilder(app, DownloadInfoDB::class.java).build().getDownloadInfoDao(), get()) }
            })
        }
        // Each task id gets one completion popup per process; okdownload numbers each test's tasks
        // from 1 again.
        DownloadManagerService.notificationsPopupId.clear()
        // okdownload keeps one engine per process; each test starts a fresh one on its own app
        // through the manifest's provider, which Android creates at start.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // Runs after the singleton is cleared, so the provider sets up a new engine on this test's
        // app.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The device's free space, which okdownload checks before it allocates the file.
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
        // dispatch runs on the server's threads, so the flags and latch above are read from there.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // The clip honours Range headers; slow throttles the body whichever slice is
                    // asked for.
                    path == "/clip.mp4" -> served(request.getHeader("Range"))
                        .apply { if (slow) throttleBody(16_384, 500, TimeUnit.MILLISECONDS) }
                    // Two variants, with bandwidths 800 and 3000; only high/index.m3u8 is served,
                    // so a download must pick the 3000 one.
                    path == "/master.m3u8" -> MockResponse().setBody(
                        "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800\nlow/index.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=3000\nhigh/index.m3u8\n"
                    )
                    // Two segment URIs are relative and one is absolute, and all three resolve to
                    // /high/segN.ts.
                    path == "/high/index.m3u8" -> MockResponse().setBody(
                        "#EXTM3U\n#EXTINF:2,\nseg0.ts\n#EXTINF:2,\nseg1.ts\n#EXTINF:2,\n/high/seg2.ts\n#EXT-X-ENDLIST\n"
                    )
                    // Cut off halfway through its body, once.
                    path == "/high/seg1.ts" && breakSegment1 -> MockResponse().setBody(Buffer().write(video))
                        .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY).also { breakSegment1 = false }
                    // The body is "part" plus the segment number: "/high/seg2.ts" gives "2.ts"
                    // after "seg", then "2" before the dot, so "part2".
                    path.startsWith("/high/seg") -> MockResponse().setBody("part" + path.substringAfter("seg").substringBefore("."))
                    // A missing file answers only once the good one is notified, so its failure ends last.
                    path == "/gone.mp4" -> MockResponse().setResponseCode(404).also { goneHeld.await(20, TimeUnit.SECONDS) }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Port 0 lets the system choose a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /** Answers a "bytes=a-b" range with 206 and that slice, as file hosts do. */
    private fun served(range: String?): MockResponse {
        // "bytes=100-" splits into "100" and an empty end, which becomes video.size - 1 = 199999.
        // Without a Range header the whole clip is sent with status 200.
        val (from, to) = range?.removePrefix("bytes=")?.split("-")
            ?.let { it[0].toInt() to (it[1].toIntOrNull() ?: (video.size - 1)) } ?: return MockResponse().setBody(Buffer().write(video))
        // copyOfRange's end is exclusive, hence to + 1. For example, "bytes=0-16383" gives 16,384
        // bytes and "Content-Range: bytes 0-16383/200000".
        return MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes $from-$to/${video.size}")
            .setBody(Buffer().write(video.copyOfRange(from, to + 1)))
    }

    @After
    fun tearDown() {
        // Running tasks are cancelled before Koin stops and the server shuts down, so they don't
        // reach either after teardown.
        OkDownload.with().downloadDispatcher().cancelAll()
        stopKoin()
        // Tests that need appContext set it themselves; clearing it keeps one test's app from
        // leaking into the next.
        AppClass.appContext = null
        server.shutdown()
    }

    /**
     * The extras are the keys the service reads for a single, non-batch download;
     * download_file_path is the file name under temp_downloads.
     */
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

    @Test
    fun startedDownloadIsSavedAndCompleted() {
        // startCommand(0, 1) hands the intent to onStartCommand with start id 1.
        val service = Robolectric.buildService(DownloadManagerService::class.java, downloadIntent("/clip.mp4", "clip", false))
            .create().startCommand(0, 1).get()
        // The task must be active straight after the start command, before any bytes arrive.
        assertEquals(1, service.getActiveDownloads().size)

        // The task leaves tasksList once its completion has been handled.
        waitUntil("the task to complete") { service.tasksList.isEmpty() }

        // The whole file must match the clip byte for byte.
        assertArrayEquals(video, File(app.filesDir, "temp_downloads/clip.mp4").readBytes())
        // A finished task must not remain among the stored downloading tasks.
        assertTrue(DownloadStore(app).loadDownloadingTasks().isEmpty())
    }

    @Test
    fun finishedDownloadIsMovedToDownloadsAndNotified() {
        AppClass.appContext = app
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        Robolectric.buildService(DownloadManagerService::class.java, downloadIntent("/clip.mp4", "note", false))
            .create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // 55555 is the id this test expects for the completion notification.
        waitUntil("the completion notification") { notifications.getNotification(55555) != null }
        val posted = notifications.getNotification(55555)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader/note.mp4")
        assertEquals("Download Completed", posted.extras.getCharSequence(Notification.EXTRA_TITLE))
        // Tapping the notification must open an intent whose "path" extra is the moved file.
        assertEquals(saved.absolutePath, shadowOf(posted.contentIntent).savedIntent.getStringExtra("path"))
        assertArrayEquals(video, saved.readBytes())
    }

    @Test
    fun failedDownloadLeavesTheListAndStoreAndEndsTheForegroundNotice() {
        AppClass.appContext = app
        // The shared listener takes its repository from Koin on first use; taken now, the good
        // file's late bookkeeping doesn't outlive this test's Koin.
        DownloaderListener.downloaderListener.dataRepository
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        // Both calls queue start intents on the app; nextStartedService hands them back in order
        // below.
        AppClass.startVideoDownload(app, server.url("/clip.mp4").toString(), "good", "", false, false, "mp4")
        AppClass.startVideoDownload(app, server.url("/gone.mp4").toString(), "gone", "", false, false, "mp4")
        val service = Robolectric.buildService(DownloadManagerService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        // The second intent arrives as start id 2 on the same service.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        // Tasks keep the order in which they were started.
        assertEquals(listOf("good", "gone"), service.tasksList.map { it.videoName })

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("the good file's notification") { notifications.getNotification(55555) != null }
        assertArrayEquals(video, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader/good.mp4").readBytes())
        // Released only after the good file is notified, so the 404 answer, and with it the
        // failure, comes last.
        goneHeld.countDown()

        // After the failure the list and store must be empty, the foreground state ended, and
        // notification 77700 gone.
        waitUntil("the failed task to leave the list") { service.tasksList.isEmpty() }
        assertTrue(DownloadStore(app).loadDownloadingTasks().isEmpty())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertNull(notifications.getNotification(77700))
    }

    /**
     * Starts a throttled clip, waits for progress, pauses, and waits until okdownload no longer
     * has the task pending or running. It then idles the main looper so posted bookkeeping runs,
     * and turns throttling off so later downloads run at full speed.
     */
    private fun pauseWhenRunning(service: DownloadManagerService, title: String): VideoDownloadItems {
        slow = true
        service.onStartCommand(downloadIntent("/clip.mp4", title, false), 0, 1)
        val item = service.tasksList.last()
        waitUntil("some progress") { item.progress > 0 }
        service.pauseAndPLayTask(item)
        waitUntil("the pause to settle") { !StatusUtil.isSameTaskPendingOrRunning(item.task!!) }
        shadowOf(Looper.getMainLooper()).idle()
        slow = false
        return item
    }

    @Test
    fun pauseCancelAndPlayAfterRestart() {
        // Built without an intent, so downloads start only through pauseWhenRunning.
        val service = Robolectric.buildService(DownloadManagerService::class.java).create().get()

        // Pause: the task is cancelled but its entry stays, stored as paused.
        val paused = pauseWhenRunning(service, "paused")
        // The paused entry is still listed.
        assertEquals(listOf(paused), service.tasksList)
        assertEquals(DownloadStatus.PAUSED.toString(), DownloadStore(app).loadDownloadingTasks().single().status1)

        // Cancel: that entry, its stored copy and its partial file go; the paused one stays.
        val cancelled = pauseWhenRunning(service, "cancelled")
        // Only the second paused task is removed; the first must be unaffected in the list, the
        // store and on disk.
        service.removeTaskFromList(cancelled)
        assertEquals(listOf(paused), service.tasksList)
        assertEquals(listOf("paused"), DownloadStore(app).loadDownloadingTasks().map { it.videoName })
        assertFalse(File(app.filesDir, "temp_downloads/cancelled.mp4").exists())

        // After a restart the stored entry is listed as paused, and play finishes it from where
        // it stopped.
        val restarted = Robolectric.buildService(DownloadManagerService::class.java).create().get()
        val entry = restarted.tasksList.single()
        assertEquals(DownloadStatus.PAUSED.toString(), entry.status1)
        restarted.pauseAndPLayTask(entry)
        waitUntil("the resumed task to complete") { restarted.tasksList.isEmpty() }
        // The file must match the clip byte for byte, so bytes written after the resume must land
        // at their offsets.
        assertArrayEquals(video, File(app.filesDir, "temp_downloads/paused.mp4").readBytes())
    }

    @Test
    fun wifiOnlySettingPausesADownloadOnMobileData() {
        // The download-over-Wi-Fi-only setting, stored under the key this test uses.
        DownloadStore(app).saveBoolean("Download_With_Only_Wifi", true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network reports cellular transport only.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) })
        // Throttling keeps the clip from finishing before the pause can be observed.
        slow = true
        val service = Robolectric.buildService(DownloadManagerService::class.java, downloadIntent("/clip.mp4", "wifi", false))
            .create().startCommand(0, 1).get()
        val item = service.tasksList.single()

        // Both the stored status and okdownload's own state must show the task stopped.
        waitUntil("the task to be paused") { item.status1 == DownloadStatus.PAUSED.toString() && !StatusUtil.isSameTaskPendingOrRunning(item.task!!) }
        // The paused task stays listed rather than removed.
        assertEquals(listOf(item), service.tasksList)
    }

    @Test
    fun chunkedDownloadJoinsTheWidestVariantsSegments() {
        // chunked is true, so the URL is handled as an HLS master playlist rather than a plain
        // file.
        val service = Robolectric.buildService(DownloadManagerService::class.java, downloadIntent("/master.m3u8", "dm", true))
            .create().startCommand(0, 1).get()
        val item = service.tasksList.single()

        waitUntil("the chunked download to finish") { service.tasksList.isEmpty() }

        assertEquals("part0part1part2", File(app.filesDir, "temp_downloads/dm.mp4").readText())
        // The task records the chosen variant's bandwidth, 3000.
        assertEquals(3000L, item.bandwidth)
    }

    @Test
    fun chunkedDownloadResumedAfterASegmentBrokeOffWritesThatSegmentOnce() {
        // The first request for segment 1 sends part of a 200,000-byte body and then disconnects.
        breakSegment1 = true
        val intent = downloadIntent("/master.m3u8", "dm", true)
        val service = Robolectric.buildService(DownloadManagerService::class.java, intent).create().startCommand(0, 1).get()
        val item = service.tasksList.single()
        // The download is marked failed once the broken segment ends it.
        waitUntil("the download to fail") { item.status1 == DownloadStatus.FAILED.toString() }

        // As the Downloads tab's play button resumes it.
        service.resumeDailymotionDownload(intent, File(app.filesDir, "temp_downloads"), item)
        waitUntil("the chunked download to finish") { service.tasksList.isEmpty() }
        // Each segment's text appears once, in order, and none of the broken body is left in the
        // file.
        assertEquals("part0part1part2", File(app.filesDir, "temp_downloads/dm.mp4").readText())
    }
}

/**
 * The device's MediaStore, which Robolectric's own fake narrows to the media folders: an inserted
 * entry is the file RELATIVE_PATH/DISPLAY_NAME.ext on shared storage.
 */
class MediaStoreStandIn : ContentProvider() {
    /**
     * Nothing to prepare; returning true marks the provider as loaded.
     */
    override fun onCreate() = true
    /**
     * values!! throws if an insert brings no values. For example, RELATIVE_PATH "A/B",
     * DISPLAY_NAME "note" and MIME_TYPE "video/mp4" append "A/B/note.mp4" to the given URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, values!!.run {
        getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + "." +
            MimeTypeMap.getSingleton().getExtensionFromMimeType(getAsString(MediaStore.MediaColumns.MIME_TYPE))
    })
    /**
     * Uses what follows "/file/" in the URI path. For a path ending in "/file/A/B/note.mp4", the
     * file is note.mp4 in the public directory A/B on external storage.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = uri.path!!.substringAfter("/file/").let {
        val file = File(Environment.getExternalStoragePublicDirectory(it.substringBeforeLast("/")), it.substringAfterLast("/"))
        // parseMode turns the mode string, such as "w" or "rw", into open flags.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }
    /**
     * Updates report one row changed but change nothing, queries return no cursor, deletes remove
     * nothing and no type is reported.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null
}
