package screens

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import app.ads2.AppConstants
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.ImageViewerActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFilesActivity
import download.waitUntil
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Tapping an image among the app's (private) files opens it in the image viewer. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** FileProvider keeps each authority's roots in a static map, while Robolectric gives every test new directories. */
    @Before
    @After
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Writes filesDir/private/photo.png and opens it from the secure folder, as a tap on it does. */
    private fun openPrivateImage(): ImageViewerActivity {
        val file = File(app.filesDir, "private/photo.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val opener = Robolectric.buildActivity(PrivateFilesActivity::class.java,
            Intent(app, PrivateFilesActivity::class.java).putExtra(AppConstants.KEY_PRIVATE_FOLDER_NAME, "photo.png")).setup().get()
        val toViewer = shadowOf(opener).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, toViewer.component!!.className)
        return Robolectric.buildActivity(ImageViewerActivity::class.java, toViewer).setup().get()
    }

    @Test
    fun privateImageOpensInTheViewerAndIsShown() {
        val viewer = openPrivateImage()
        val image = viewer.findViewById<ImageView>(R.id.zoomImageView)
        // Glide decodes off the main thread, then posts the result.
        waitUntil("the image shown") { image.drawable != null }
        // The file is the app's own and writable, so it may be deleted from the viewer.
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.btn_delete).visibility)
    }

    @Test
    fun viewerSharesAContentUriWithTheImageTypeAndDeletesTheFile() {
        val viewer = openPrivateImage()
        viewer.findViewById<View>(R.id.btn_share).performClick()
        val shared = shadowOf(viewer).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content", shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)
        assertEquals("image/png", shared.type)

        viewer.findViewById<View>(R.id.btn_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        // The delete runs on the IO dispatcher, then closes the viewer on the main thread.
        waitUntil("the viewer to close") { viewer.isFinishing }
        assertFalse(File(app.filesDir, "private/photo.png").exists())
    }
}
