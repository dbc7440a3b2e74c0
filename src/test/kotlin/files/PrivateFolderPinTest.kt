/*
 * Runs the private-folder PIN flow under Robolectric, from saving to recovery. The setup form's
 * fields are filled and PinSettingViewFactory is invoked directly to save them. A second
 * DownloadStore then reads back what was saved. The recovery screen is given a wrong and then a
 * right phone answer. Koin is stopped after each test because the application starts it again for
 * the next one.
 */
package files

import android.app.Application
import app.download.store.DownloadStore
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pin.PinSettingViewFactory

/** The PIN setup stores the PIN and three answers; recovery checks them. */
@RunWith(RobolectricTestRunner::class)
class PrivateFolderPinTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    // The real AppClass starts Koin, as the recovery screen's view model comes from it; the app keeps
    // one store a process (DownloadStore.instance), so each test's app gets its own.
    @Before
    fun freshStore() { DownloadStore.instance = null }

    @After
    fun stop() = stopKoin()

    @Test
    fun setupStoresPinAndAnswersAndRecoveryChecksThem() {
        // Only the activity instance is taken, with no setup(), because the factory below is what
        // does the saving.
        val setup = Robolectric.buildActivity(PinSettingFormActivity::class.java).get()
        with(setup.binding) {
            pinInput1.setText("1234")
            pinInput2.setText("1234")
            // The name field is padded with spaces, and the read below expects it without them, so
            // answers are trimmed before storing. The fourth field feeds the first question and
            // the third field the second.
            pinInput4.setText(" Ann ")
            pinInput3.setText("ann@mail.example")
            pinInput5.setText("555")
        }
        // The factory does the saving that the reads below check, and it also starts the private
        // folder screen.
        PinSettingViewFactory(setup, 2).invoke()
        // This store is a separate instance from any the factory used, so the values must be
        // persisted and not only held in memory.
        val store = DownloadStore(context)
        assertEquals("1234", store.readString("PinForPrivateFolder"))
        // The answers sit under the same key with the suffixes 1, 2 and 3, in name, e-mail and
        // phone order.
        assertEquals(listOf("Ann", "ann@mail.example", "555"), (1..3).map { store.readString("PinQuesForPrivateFolder$it") })
        assertEquals(true, store.readBoolean("PinHasBeenSet"))
        assertEquals(PrivateFolderActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)

        // setup() runs onCreate here, so the recovery screen gets its view model from Koin.
        val recovery = Robolectric.buildActivity(PinRecoveryActivity::class.java).setup().get()
        with(recovery.binding) {
            nameInput.setText("Ann")
            emailInput.setText("ann@mail.example")
            // A phone number that is one digit off must be refused, and no activity starts.
            phoneInput.setText("556")
            recovery.onClick(confirmButton)
            assertNull(shadowOf(recovery).nextStartedActivity)
            phoneInput.setText("555")
            recovery.onClick(confirmButton)
        }
        // Only when all three answers match does the screen send the user back to the setup form.
        assertEquals(PinSettingFormActivity::class.java.name, shadowOf(recovery).nextStartedActivity.component!!.className)
    }
}
