/*
 * Checks that a running download appears in the Downloads tab and that its row's buttons pause it
 * and then remove it from the service. A local MockWebServer acts as a slow file host that honours
 * Range requests, so the transfer stays in progress while the test works the UI. The test starts
 * the download the way the app does, hands the started intent to a Robolectric-built
 * DownloadManagerService, and binds that same instance for the UI. It then opens the tab through
 * MainActivity's bottom bar. Each UI step idles the main looper, because clicks and list updates
 * are posted rather than run at once.
 */
package download

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.downloads.DownloadViewHolder
import app.network.AppUtils
import app.ui2.DownloadsFragment
import app.ui2.HomeTabsFragment
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.enums.DownloadStatus
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.OkDownloadProvider
import com.liulishuo.okdownload.StatusUtil
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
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
import org.robolectric.shadows.ShadowStatFs

/** The Downloads tab lists a running download; its row pauses and cancels it in the service. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTabTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Stops any transfer still running so it does not keep writing after the test ends.
        OkDownload.with().downloadDispatcher().cancelAll()
        stopKoin()
        server.shutdown()
    }

    @Test
    fun rowPausesAndCancelsTheRunningDownload() {
        val app = RuntimeEnvironment.getApplication()
        // Clears OkDownload's static instance so that the next OkDownload.with() builds a new one
        // from this test's application instead of reusing one left by an earlier test in the same
        // JVM.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // Gives StatFs queries on filesDir non-zero block counts; without this, Robolectric
        // reports no space.
        ShadowStatFs.registerStats(app.filesDir, 10_000_000, 10_000_000, 10_000_000)
        // A slow host that answers ranges, as file hosts do.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reads the start offset from a header such as "bytes=500000-": that yields
                // 500000, so the reply is "bytes 500000-1999999/2000000" with 1,500,000 body
                // bytes. With no Range header the offset is 0 and the whole 2,000,000 bytes are
                // sent. At 16,384 bytes per 500 ms, the full body takes about a minute.
                val from = request.getHeader("Range")?.substringAfter("=")?.substringBefore("-")?.toInt() ?: 0
                return MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes $from-1999999/2000000")
                    .setBody(Buffer().write(ByteArray(2_000_000 - from))).throttleBody(16_384, 500, TimeUnit.MILLISECONDS)
            }
        }
        // Port 0 lets the system choose a free port, and server.url() then reports that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)

        // The download starts as the app starts it; Android would run the started service and bind to it.
        AppClass.startVideoDownload(app, server.url("/clip.mp4").toString(), "clip", "", false, false, "mp4")
        // nextStartedService is the intent the app asked to start. Feeding it to buildService runs
        // onStartCommand with startId 1.
        val service = Robolectric.buildService(DownloadManagerService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        // Makes any bindService for this component receive this instance's binder, so the UI and
        // the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadManagerService::class.java), service.onBind(null))
        // single() fails unless the start queued exactly one task.
        val item = service.tasksList.single()

        // The user has allowed media access, which the downloads page asks for before it shows its tabs.
        shadowOf(app).grantPermissions(*AppUtils.mediaPermissions)
        // Main's bottom bar opens the downloads page; its second tab is the in-progress list.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.bottomBar.findViewById<View>(R.id.download).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentByTag("Download") as HomeTabsFragment
        home.binding!!.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val downloads = home.childFragmentManager.fragments.filterIsInstance<DownloadsFragment>().single()
        val list = downloads.binding!!.e as RecyclerView
        // Re-fetches the holder on each use because clicks can rebind the row. RecyclerView
        // creates holders only during layout, so the list is measured and laid out at a
        // phone-sized frame first.
        fun row(): DownloadViewHolder {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0) as DownloadViewHolder
        }
        // Waits for real bytes to arrive before reading the row, so the row shows a started task.
        waitUntil("the download to run") { item.progress > 0 }
        assertEquals("clip", row().nameText.text.toString())

        row().statusIcon.performClick()
        // The pause is not applied at once, so this waits until OkDownload no longer counts the
        // task as pending or running.
        waitUntil("the pause to settle") { !StatusUtil.isSameTaskPendingOrRunning(item.task!!) }
        // status1 holds the status as a string, so it is compared with the enum's toString().
        assertEquals(listOf(DownloadStatus.PAUSED.toString()), service.tasksList.map { it.status1 })

        row().actionButton.performClick()
        // The service list empties at once, but the adapter count changes only after the posted
        // update runs on the main looper.
        assertTrue(service.tasksList.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)
    }
}
