/*
 * Runs Settings inside MainActivity under Robolectric. Choosing an engine in the search-engine
 * dialog must update the fragment's label and persist the choice. A new SettingsFragment opened
 * later must then show the same engine. A separate test passes Home's menu item with the id share
 * straight to ToolbarMenuListener. That must open Settings under the tag loadSettings, with the
 * chooser dialog already showing.
 */
package screens

import android.app.Application
import android.os.Looper
import android.widget.RadioGroup
import androidx.appcompat.widget.PopupMenu
import app.browser.HomeFragment
import app.browser.ToolbarMenuListener
import app.ui.home.SettingsFragment
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.liulishuo.okdownload.OkDownloadProvider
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
import org.robolectric.shadows.ShadowDialog

/** The search engine chosen in Settings is stored and shown when Settings opens again. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each read returns the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun chosenSearchEngineIsKept() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = SettingsFragment()
        // Opened through the activity's own helper under the tag that the second test looks for.
        main.openFragment(first, "", "loadSettings")
        // Draining the looper commits the transaction, so the fragment's binding exists.
        shadowOf(Looper.getMainLooper()).idle()

        first.binding!!.searchEngine.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Checking a radio button alone does not apply it; the OK button does.
        dialog.findViewById<RadioGroup>(R.id.searchEngineGroup).check(R.id.engineBing)
        dialog.findViewById<android.view.View>(R.id.searchEngineOk).performClick()
        assertEquals("Bing", first.binding!!.tvSearchEngine.text.toString())

        // A fresh fragment has no state from the first one, so the label must come from the stored
        // choice.
        val again = SettingsFragment()
        main.openFragment(again, "", "loadSettings")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bing", again.binding!!.tvSearchEngine.text.toString())
    }

    @Test
    fun homeMenuSearchEngineOpensSettingsWithTheChooser() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The popup is only inflated to obtain a real MenuItem, and it is never shown.
        val menu = PopupMenu(main, home.binding!!.secondIcon).apply { inflate(R.menu.homemenu) }.menu
        // The item goes straight to the listener, as a tap on it would deliver it.
        ToolbarMenuListener(home).onMenuItemClick(menu.findItem(R.id.share))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(main.supportFragmentManager.findFragmentByTag("loadSettings") is SettingsFragment)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is looked up as the latest one, so Settings must show it as it opens.
        assertTrue(dialog.isShowing && dialog.findViewById<RadioGroup>(R.id.searchEngineGroup) != null)
    }
}
