package browser

import android.os.Looper
import android.view.View
import app.browser.HomeFragment
import app.download.fragment.TabsDialog
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: Home's tab counter opens the tabs sheet on the main screen's view model; with no tab open it shows its empty text. */
@RunWith(RobolectricTestRunner::class)
class TabsSheetTest {
    @Before
    fun provider() { Robolectric.setupContentProvider(OkDownloadProvider::class.java) }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeTabCounterOpensTheTabsSheet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.footerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("TabsBottomSheetFragment") as TabsDialog
        assertEquals(View.VISIBLE, (sheet.binding.paint as View).visibility)
        assertEquals(View.GONE, (sheet.binding.listStyle as View).visibility)
    }
}
