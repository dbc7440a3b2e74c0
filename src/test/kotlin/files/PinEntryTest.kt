package files

import android.app.Application
import android.os.Looper
import app.ads2.PinEntryFragment
import app.ads2.PrivateFolderFragment
import app.download.store.DownloadStore
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFolderActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.liulishuo.okdownload.OkDownloadProvider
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

        pin.setText("1243")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.wrong_pin_try_again), pin.error?.toString())
        assertTrue(folder.supportFragmentManager.findFragmentById(R.id.fragment_container) is PinEntryFragment)

        pin.setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(folder.supportFragmentManager.findFragmentById(R.id.fragment_container) is PrivateFolderFragment)
    }
}
