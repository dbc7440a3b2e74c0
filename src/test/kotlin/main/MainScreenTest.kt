/*
 * Launches MainActivity under Robolectric and checks what it does once started. The tests cover
 * bottom-bar navigation and back handling, a tap on Home's site grid, a shared text intent, and
 * Home's tab counter opening the tabs sheet. Each test goes through start(), which builds the
 * activity to resumed with the given intent. start() then drains the main looper so posted
 * fragment work has run before any check. The OkDownload provider is registered before each test,
 * and Koin is stopped after it.
 */
package main

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browser.HomeFragment
import app.download.fragment.TabsDialog
import app.ui2.HomeTabsFragment
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeDefaultOptionsFragment
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The main screen as the start flow opens it (jobs 6, 7, 8's tabs sheet, 11 and the way to 23). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun provider() { Robolectric.setupContentProvider(OkDownloadProvider::class.java) }

    @After
    fun tearDown() = stopKoin()

    /**
     * Callers pass only an action, a type and extras; setClass points the intent at MainActivity.
     */
    private fun start(intent: Intent = Intent()): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // Fragment transactions and view-model posts run on the main looper, so they are settled
        // before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun bottomBarOpensItsPageAndBackPopsThenOpensTheExitScreen() {
        val main = start()
        // Page 0 of the pager is Home at start.
        assertEquals(0, main.binding.viewPager.currentItem)
        // The Download item adds a fragment tagged "Download" rather than switching the pager
        // page.
        main.binding.bottomBar.findViewById<android.view.View>(R.id.download).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("Download") is HomeTabsFragment)
        // The first back pops that fragment, which leaves the back stack empty and the activity
        // still open.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(main.isFinishing)
        // Empty back stack on Home: back opens the exit screen.
        main.onBackPressedDispatcher.onBackPressed()
        // The exit start is read without idling, so the second back starts the exit screen
        // directly.
        assertEquals(ExitActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingASiteOnTheHomeGridOpensIt() {
        val main = start()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val sites = home.childFragmentManager.fragments.filterIsInstance<HomeDefaultOptionsFragment>().single()
        val grid = sites.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out give the grid a size; without them it has no view holders and
        // the lookup below returns null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // Cell 1 is "IG Save": its link reaches Home through the main screen's view model and opens the Instagram page.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The link travels from the grid through the view model to Home before the start, so the
        // looper must drain first.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(LinkPasteDownloadActivity::class.java.name, opened.component!!.className)
        // The open_option extra tells the link screen which page it was opened for.
        assertEquals("INSTA_OPEN", opened.getStringExtra("open_option"))
    }

    @Test
    fun sharedTextLinkIsReadByTheMainScreen() {
        start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://vimeo.com/1"))
        // The log line is the only check here that the shared text was read; what is done with the
        // link is not checked.
        assertTrue(ShadowLog.getLogsForTag("IntentData").any { it.msg == "Shared URL: https://vimeo.com/1" })
    }

    @Test
    fun homeTabCounterOpensTheTabsSheet() {
        // The sheet runs on the main screen's view model; with no tab open it shows its empty text.
        val main = start()
        // The footer text is the tab counter that the comment above refers to.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.footerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("TabsBottomSheetFragment") as TabsDialog
        // With no tab open, paint must be visible and listStyle gone.
        assertEquals(View.VISIBLE, (sheet.binding.paint as View).visibility)
        assertEquals(View.GONE, (sheet.binding.listStyle as View).visibility)
    }
}
