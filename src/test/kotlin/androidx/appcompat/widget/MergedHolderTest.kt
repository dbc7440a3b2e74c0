/*
 * Robolectric tests of three O0_2 forms against a real themed Activity: a confirm dialog built
 * with a callback, a banner binding read from an inflated include, and a popup menu on an anchor
 * view. They check dialog visibility, bound view types and click delivery.
 */
package androidx.appcompat.widget

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.alrilio.allvideodownloaderxenstudio.R
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The kinds of the merged holder O0_2 that screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MergedHolderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun confirmDialogRunsItsCallbackOnlyOnYes() {
        var runs = 0
        // The callback counts its runs, so the test can tell that clicking e dismisses without
        // calling it while clicking f calls it once.
        val holder = O0_2(activity) { runs++ }
        holder.i()
        val dialog = holder.b as Dialog
        assertTrue(dialog.isShowing)

        (holder.e as View).performClick()
        assertFalse(dialog.isShowing)
        // Dismissing through e leaves runs at 0, because that button closes the dialog without
        // running the callback.
        assertEquals(0, runs)

        // Shown again, the same dialog is reused.
        holder.i()
        // Calling i() again shows the existing dialog b rather than building a new one.
        assertSame(dialog, holder.b)
        (holder.f as View).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, runs)
    }

    @Test
    fun bannerIncludeBindsItsContainerAndShimmer() {
        val include = LayoutInflater.from(activity).inflate(R.layout.banner_layout, null)
        val binding = O0_2.d(include)
        assertTrue(binding.d is FrameLayout)
        assertTrue(binding.f is ShimmerFrameLayout)

        // A layout without the banner's child views makes d throw NullPointerException rather than
        // return a partial binding.
        val missing = runCatching { O0_2.d(FrameLayout(activity)) }.exceptionOrNull()
        assertTrue(missing is NullPointerException)
    }

    @Test
    fun popupMenuHandsClicksToTheListenerSetAfterConstruction() {
        val popup = O0_2(activity, View(activity))
        // HomeFragment reaches the menu through the mPopup field by reflection.
        val field = O0_2::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
        val menu = (field[popup] as PopupMenu).menu
        menu.add(0, 7, 0, "item")
        var clicked: MenuItem? = null
        // The listener is set after the menu exists, which shows that f is read at click time
        // rather than captured at construction.
        popup.f = PopupMenu.OnMenuItemClickListener { clicked = it; true }

        // The call returns true only because item 7 reached the listener, which returns true.
        assertTrue(menu.performIdentifierAction(7, 0))
        assertEquals(7, clicked?.itemId)
    }
}
