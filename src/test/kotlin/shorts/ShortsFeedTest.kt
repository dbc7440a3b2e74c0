package shorts

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.shorts.ShortsFragment
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortVideoRepository
import com.liulishuo.okdownload.OkDownloadProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The Shorts page lists the short videos the app's repository has stored, with a tab per category;
 * the reels opened offline load once the network returns.
 */
@RunWith(RobolectricTestRunner::class)
class ShortsFeedTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun shortsPageListsTheStoredShortsByCategory() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val repository = GlobalContext.get().get<ShortVideoRepository>()
        runBlocking {
            repository.saveVideosToRoom(listOf(
                ShortVideoEntry("Fun", "d1", 3, "t1", 1, "One", "https://example.invalid/1.mp4"),
                ShortVideoEntry("News", "d2", 5, "t2", 2, "Two", "https://example.invalid/2.mp4"),
            ))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shorts = ShortsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shorts).commitNow()

        val list = shorts.binding.recyclerView
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals(2, list.adapter!!.itemCount)
        val tabs = shorts.binding.tabLayout
        assertEquals(listOf("All", "Fun", "News"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun reelsOpenedOfflineLoadWhenTheNetworkReturns() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        Robolectric.buildActivity(ReelsActivity::class.java).setup()
        val noInternet = ShadowDialog.getLatestDialog()
        assertTrue(noInternet.isShowing)

        connectivity.setDefaultNetworkActive(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(noInternet.isShowing)
        assertTrue(ShadowLog.getLogsForTag("ReelsActivityFetching").any { it.msg == "Fetching data" })
    }
}
