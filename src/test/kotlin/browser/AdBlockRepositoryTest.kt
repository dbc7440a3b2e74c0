/*
 * Checks that the ad blocklist from AdBlockRepository lists each ad host as a ":::::host" line,
 * leaves ordinary hosts out, and is cached after the first load.
 */
package browser

import com.alrilio.allvideodownloaderxenstudio.viewmodels.AdBlockRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdBlockRepositoryTest {
    private val repository = AdBlockRepository(RuntimeEnvironment.getApplication())

    @Test
    fun markedListNamesEachAdHostAndIsKeptForLaterCalls() {
        // The flag passed here matters only on this first call. Later calls return the cached list
        // unchanged.
        val list = repository.loadBlocklistOnce("1")
        assertTrue(list.contains(":::::doubleclick.net\n"))
        // There is no trailing newline, so the check also fails on any listed host that merely
        // starts with example.com.
        assertFalse(list.contains(":::::example.com"))
        // the first list is cached, whatever flag a later caller passes
        assertEquals(list, repository.loadBlocklistOnce("0"))
    }
}
