/*
 * Tests the bottom sheet that lists a page's found videos. The first test fills a GeneralWebView
 * with two videos, the second marked as selected, and opens the sheet through
 * ShowFacebookSheetRunnable. It then presses the sheet's download control and reads the intent
 * that Robolectric recorded for DownloadManagerService. The second test opens four different
 * sheets on one activity and recreates it, checking that none of them comes back.
 */
package download

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.browser.GeneralWebView
import app.browser.ShowFacebookSheetRunnable
import app.dispatch2.MultiActionFunction
import app.download.fragment.FacebookVideoBottomSheet
import app.download.fragment.FileActionsDialog
import app.download.fragment.MultiVideoDownloadDialog
import app.download.fragment.TabsDialog
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.liulishuo.okdownload.OkDownloadProvider
import java.io.File
import java.net.InetAddress
import kotlin.jvm.internal.Ref
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sheet a page's found videos open in: it lists them, and its download button queues the chosen one. */
@RunWith(RobolectricTestRunner::class)
class PageVideoSheetTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Koin is started once per process, so it is stopped to let the next test start it again.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun sheetListsThePagesVideosAndDownloadsTheChosenOne() {
        val app: Application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The rows look up each video's size.
        repeat(4) { server.enqueue(MockResponse().setBody("x")) }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val browser = GeneralWebView()
        browser.foundVideoList += GeneralVideoInfo(videoName = "first", thumb = "", videoLink = server.url("/a.mp4").toString(), videoResolution = "360p", videoType = "mp4")
        browser.foundVideoList += GeneralVideoInfo(videoName = "second", thumb = "", videoLink = server.url("/b.mp4").toString(), videoResolution = "720p", videoType = "mp4", selectedVideo = true)

        // As the browser shows it once videos are found (kind 1: the multi-video sheet).
        ShowFacebookSheetRunnable(browser, Ref.ObjectRef<FragmentManager>().apply { element = activity.supportFragmentManager }, 1).run()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag is the only handle on the sheet, because the runnable adds it itself.
        val sheet = activity.supportFragmentManager.findFragmentByTag("DialogBottomSheetFragmentFacebook") as MultiVideoDownloadDialog
        val binding = sheet.binding!!
        // One row for each entry in foundVideoList.
        assertEquals(2, binding.listView.adapter!!.itemCount)

        binding.emptyView.performClick() // "Download selected"
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadManagerService::class.java.name, started.component!!.className)
        // The URL is b.mp4's, because only "second" has selectedVideo = true.
        assertEquals(server.url("/b.mp4").toString(), started.getStringExtra("service_video_url"))
        // The title joins the video name "second" and its type "mp4".
        assertEquals("second.mp4", started.getStringExtra("download_file_title"))
        // No second start was recorded, so the unselected "first" video was not queued.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun sheetsOpenWhenTheScreenIsRecreatedCloseAndTheScreenStays() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // Nothing is queued on the server here; it only supplies a URL for the found video.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val manager = screen.get().supportFragmentManager
        val browser = GeneralWebView()
        browser.foundVideoList += GeneralVideoInfo(videoName = "first", thumb = "", videoLink = server.url("/a.mp4").toString(), videoResolution = "360p", videoType = "mp4")
        // Each as the app shows it: the link sheet, the page's videos, a file's actions, the tabs.
        FacebookVideoBottomSheet(ArrayList(browser.foundVideoList), {}).show(manager, "DialogBottomSheetFragmentFacebook")
        ShowFacebookSheetRunnable(browser, Ref.ObjectRef<FragmentManager>().apply { element = manager }, 1).run()
        FileActionsDialog(File("clip.mp4"), MultiActionFunction(16)).show(manager, "DialogBottomSheetFragmentMultiple")
        TabsDialog({}, {}, {}, true).show(manager, "TabsBottomSheetFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms that all four sheets were attached before the recreate, so the empty list
        // afterwards comes from the sheets closing and not from them never opening.
        assertEquals(4, manager.fragments.size)

        // The screen turns: the fragment manager builds each sheet again, and each closes.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the new fragment manager rebuilds the sheets from saved state. Only
        // after idling, once each has closed itself, is the list empty.
        assertTrue(screen.get().supportFragmentManager.fragments.isEmpty())
    }
}
