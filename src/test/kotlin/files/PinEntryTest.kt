/*
 * Tests the private folder screen. First, PinEntryFragment checks typed text against the PIN saved
 * in the Koin-provided DownloadStore, and a match swaps in PrivateFolderFragment. Second, a file
 * event on one entry leaves the other entry alone. The PIN is checked as text is set, without any
 * button press, and each swap happens only after the main looper is idled.
 */
package files

import android.app.Application
import android.os.FileObserver
import android.os.Looper
import app.ads2.PinEntryFragment
import app.ads2.PrivateFolderFragment
import app.ads2.onFileEvent
import app.download.store.DownloadStore
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFolderActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.liulishuo.okdownload.OkDownloadProvider
import download.waitUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening the private folder asks for the stored PIN: a wrong one is refused, the right one opens the folder. */
@RunWith(RobolectricTestRunner::class)
class PinEntryTest {
    @After
    fun tearDown() {
        // This static flag persists across tests in the JVM, so it is set back to locked for the
        // next one.
        AppClass.privateFolderLocked = true
        stopKoin()
    }

    @Test
    fun wrongPinIsRefusedAndTheStoredOneOpensTheFolder() {
        val app: Application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The app keeps one store a process (DownloadStore.instance); the PIN goes where the app reads it.
        GlobalContext.get().get<DownloadStore>().saveString("PinForPrivateFolder", "1234")
        val folder = Robolectric.buildActivity(PrivateFolderActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = folder.supportFragmentManager.findFragmentById(R.id.fragment_container) as PinEntryFragment
        val pin = entry.binding!!.pinEditText

        // Same digits in a different order, so the check must compare the whole string; the
        // fragment must stay in place.
        pin.setText("1243")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.wrong_pin_try_again), pin.error?.toString())
        assertTrue(folder.supportFragmentManager.findFragmentById(R.id.fragment_container) is PinEntryFragment)

        pin.setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(folder.supportFragmentManager.findFragmentById(R.id.fragment_container) is PrivateFolderFragment)
    }

    @Test
    fun aWrittenFileUpdatesItsOwnEntryAndNotTheSelectedOne() {
        val app: Application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val private = File(app.filesDir, "private").apply { mkdirs() }
        File(private, "a.mp4").writeText("a")
        File(private, "b.mp4").writeText("b")
        GlobalContext.get().get<DownloadStore>().saveString("PinForPrivateFolder", "1234")
        val activity = Robolectric.buildActivity(PrivateFolderActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PinEntryFragment).binding!!.pinEditText.setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        val folder = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PrivateFolderFragment
        // orEmpty() makes the list read as empty, not null, before the folder is first loaded.
        fun names() = folder.filesViewModel.privateFolders.value.orEmpty().map { it.name }
        waitUntil("the folder to be listed") { names().size == 2 }

        // The first entry's options were opened; then the other file is written to.
        folder.selectedIndex = 0
        // The event is for the entry at index 1 while index 0 is selected. If the handler updated
        // the selected entry instead, both entries would carry one name and the set would shrink
        // to a single name.
        folder.onFileEvent(FileObserver.MODIFY, File(private, names()[1]))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("a.mp4", "b.mp4"), names().toSet())
    }
}
