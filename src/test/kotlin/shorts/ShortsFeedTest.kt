/*
 * Tests the Shorts page's data path from Remote Config values to the screens. A JSON values file
 * named by the remoteconfig.values system property supplies the feed. MainActivity, opened with
 * the REELS shortcut, lists it, and a tap opens ReelsActivity at that item. Other tests cover a
 * feed value that is not JSON and entries saved straight into the repository, which are grouped
 * into category tabs. The last test starts ReelsActivity offline; it shows a dialog and fetches
 * once a connectivity broadcast reports the network back. The property and Koin are both reset
 * after each test, as both outlive it.
 */
package shorts

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.downloads.VideoItemViewHolder
import app.shorts.ShortsFragment
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortVideoRepository
import com.liulishuo.okdownload.OkDownloadProvider
import download.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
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
 * The Shorts page lists the short videos the app's repository fetched from Remote Config and stored,
 * with a tab per category; the reels opened offline load once the network returns.
 */
@RunWith(RobolectricTestRunner::class)
class ShortsFeedTest {
    /**
     * TemporaryFolder creates the values file for each test and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        // The system property is JVM-wide, so a later test would read this file if it were left
        // set.
        System.clearProperty("remoteconfig.values")
        stopKoin()
    }

    /**
     * The list fills asynchronously, so this polls until the adapter holds exactly count items.
     */
    private fun waitFor(list: RecyclerView, count: Int) = waitUntil("$count shorts listed") { list.adapter!!.itemCount == count }

    @Test
    fun remoteConfigFileFeedsTheShortsPageAndATapOpensReelsOnThatShort() {
        // A values file as the README shows it: Remote Config's Short_video_links holds the feed.
        val values = folder.newFile("remote-config.json")
        // The feed value is an object whose popularVideosDebug array holds two entries, in the
        // categories Fun and News.
        values.writeText("""
            {"Short_video_links": {"popularVideosDebug": [
              {"category": "Fun", "description": "d1", "likesCount": 3, "thumbnail": "https://example.invalid/1.jpg",
               "videoId": 1, "videoTitle": "One", "videoUrl": "https://example.invalid/1.mp4"},
              {"category": "News", "description": "d2", "likesCount": 5, "thumbnail": "https://example.invalid/2.jpg",
               "videoId": 2, "videoTitle": "Two", "videoUrl": "https://example.invalid/2.mp4"}
            ]}}
        """.trimIndent())
        // The property is set before the activity starts, so the app reads this file when it
        // fetches.
        System.setProperty("remoteconfig.values", values.path)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The REELS shortcut extra opens the main screen on its Shorts page.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("shortcut", "REELS")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shorts = main.supportFragmentManager.fragments.filterIsInstance<ShortsFragment>().single()
        val list = shorts.binding.recyclerView
        waitFor(list, 2)
        // Measuring and laying out create the view holders that the tap below needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(1) as VideoItemViewHolder).playButton.performClick()
        // The tap's start is posted, so the looper drains before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ReelsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(ReelsActivity::class.java, opened).setup()
        val reels = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager must open at 1, the tapped row's index, so the position carries into
        // ReelsActivity.
        assertEquals(1, reels.binding.viewPager.currentItem)

        // Leaving the screen releases the reel's player.
        val player = reels.pagerAdapter!!.player!!
        // Driving the full life cycle to destroy is what releases the player.
        screen.pause().stop().destroy()
        // The adapter must drop its player, and the instance captured before destroy must be
        // released.
        assertEquals(null, reels.pagerAdapter!!.player)
        assertTrue(player.isReleased)
    }

    @Test
    fun aFeedThatIsNotJsonEndsTheShortsPagesLoading() {
        val values = folder.newFile("remote-config.json")
        // The feed value is a string here instead of an object, so it cannot be read as the feed.
        values.writeText("""{"Short_video_links": "not json"}""")
        System.setProperty("remoteconfig.values", values.path)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // A bare AppCompatActivity hosts the fragment on its own, without MainActivity's start-up.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shorts = ShortsFragment()
        // commitNow adds the fragment at once, so its binding is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shorts).commitNow()

        // With nothing stored the page asks Remote Config, and its progress shows until the answer is handled.
        waitUntil("the feed to be read") { ShadowLog.getLogsForTag("shorts_links").any { it.msg.startsWith("videoEntries") } }
        // Both the view model's flag and the status text must settle; either one alone could still
        // show loading.
        waitUntil("the progress to go") { shorts.shortsViewModel.isLoadingShorts.value == false && shorts.binding.statusText.visibility == android.view.View.GONE }
    }

    @Test
    fun shortsPageListsTheStoredShortsByCategory() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The repository comes from the Koin that the application started.
        val repository = GlobalContext.get().get<ShortVideoRepository>()
        runBlocking {
            // saveVideosToRoom suspends, so it runs inside runBlocking before the page is opened.
            repository.saveVideosToRoom(listOf(
                ShortVideoEntry("Fun", "d1", 3, "t1", 1, "One", "https://example.invalid/1.mp4"),
                ShortVideoEntry("News", "d2", 5, "t2", 2, "Two", "https://example.invalid/2.mp4"),
            ))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shorts = ShortsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shorts).commitNow()

        waitFor(shorts.binding.recyclerView, 2)
        val tabs = shorts.binding.tabLayout
        // "All" comes first, then one tab per category in the order the entries are stored.
        assertEquals(listOf("All", "Fun", "News"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun reelsOpenedOfflineLoadWhenTheNetworkReturns() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The network is off before the activity is built, so its first check sees no connection.
        connectivity.setDefaultNetworkActive(false)
        Robolectric.buildActivity(ReelsActivity::class.java).setup()
        // The latest dialog is the no-internet one that the offline start showed.
        val noInternet = ShadowDialog.getLatestDialog()
        assertTrue(noInternet.isShowing)

        connectivity.setDefaultNetworkActive(true)
        // The shadow does not broadcast on its own, so the broadcast is sent by hand for the
        // activity's receiver to hear.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(noInternet.isShowing)
        // The log line shows that the fetch ran after the network returned.
        assertTrue(ShadowLog.getLogsForTag("ReelsActivityFetching").any { it.msg == "Fetching data" })
    }
}
