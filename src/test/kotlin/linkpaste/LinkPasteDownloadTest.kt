package linkpaste

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import app.download.fragment.FacebookVideoBottomSheet
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadService
import com.liulishuo.okdownload.OkDownloadProvider
import download.waitUntil
import java.net.InetAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A pasted link goes to the link-download API; the answer's media opens in the sheet and its download button starts the download service. */
@RunWith(RobolectricTestRunner::class)
class LinkPasteDownloadTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun pastedInstagramLinkIsFetchedAndItsMediaGoesToTheDownloadService() {
        val app: Application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val media = server.url("/v.mp4").toString()
        server.enqueue(MockResponse().setBody("""{"error":false,"title":"clip","thumbnail":"","medias":[{"quality":"hd","url":"$media"}]}"""))
        repeat(3) { server.enqueue(MockResponse().setBody("x")) } // the media's size lookups
        // ModuleFactory kind 9, with the API's base URL set to the server on this machine.
        loadKoinModules(module { single { Retrofit.Builder().baseUrl(server.url("/v1/social/")).client(get())
            .addConverterFactory(GsonConverterFactory.create()).build() } })
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/reel/abc/"))

        // As Home opens it (NavigationCallback kind 1).
        val screen = Robolectric.buildActivity(LinkPasteDownloadActivity::class.java,
            Intent(app, LinkPasteDownloadActivity::class.java).putExtra("open_option", "INSTA_OPEN")).setup().get()
        screen.binding.pasteLink.performClick()
        screen.binding.download.performClick()
        val sent = server.takeRequest()
        assertEquals("POST /v1/social/autolink", "${sent.method} ${sent.path}")
        assertTrue(sent.body.readUtf8().contains("instagram.com/reel/abc"))

        // The answer and the size lookup run on IO threads; the sheet then opens on the main looper.
        fun shownSheet() = screen.supportFragmentManager.findFragmentByTag("DialogBottomSheetFragmentFacebook") as FacebookVideoBottomSheet?
        waitUntil("the sheet to open") { shownSheet()?.dialog?.isShowing == true }
        val sheet = shownSheet()!!
        assertEquals(media, sheet.videos.single().videoLink)
        assertEquals("clip", sheet.videos.single().videoName)
        // The row's size label shows the looked-up size (one byte).
        val row = sheet.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        waitUntil("the row's size") { row.findViewById<TextView>(R.id.tv_size).text.toString() == "1 B" }

        sheet.binding.subtitleText.performClick() // "Download"
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component!!.className)
        assertEquals(0, started.getIntExtra("IntentKeySingleSelectedVideo", -1))
    }
}
