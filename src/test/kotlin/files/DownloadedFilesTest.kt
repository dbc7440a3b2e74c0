package files

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.dispatch2.MultiActionFunction
import app.download.fragment.FileActionsDialog
import app.ui2.FileEventHandler
import app.ui2.DownloadedFilesFragment
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import download.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * "Move to secure folder" puts the file under
 * filesDir/private, and the folder watcher's delete event takes it off the list. Runs on AppClass,
 * whose Koin modules give the view models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppClass::class)
class DownloadedFilesTest {
    /** AppClass starts Koin once a process; each test gets a new AppClass in the same JVM. */
    @After
    fun stop() = stopKoin()

    @Test
    fun moveToPrivateFolderLeavesTheList() {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader").apply { mkdirs() }
        val file = File(dir, "clip.mp4").apply { writeText("video") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val files = DownloadedFilesFragment()
        activity.supportFragmentManager.beginTransaction().add(files, "files").commitNow()
        // The list is collected off the main thread and posted.
        waitUntil("the file in the list") { files.viewModel.downloadedFiles.value == listOf(file) }

        val sheet = FileActionsDialog(file, MultiActionFunction(16))
        sheet.show(activity.supportFragmentManager, "sheet")
        activity.supportFragmentManager.executePendingTransactions()
        sheet.onClick(sheet.requireView().findViewById(R.id.moveButton))
        FileEventHandler(512, files, file, file.name, null).invokeSuspend(Unit)
        waitUntil("the list without the moved file") { files.viewModel.downloadedFiles.value?.isEmpty() == true }

        assertEquals("video", File(activity.filesDir, "private/clip.mp4").readText())
        assertFalse(file.exists())
    }

    @Test
    fun twoDownloadsClosedTogetherAreBothListed() {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader").apply { mkdirs() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val files = DownloadedFilesFragment()
        activity.supportFragmentManager.beginTransaction().add(files, "files").commitNow()
        waitUntil("the folder read") { files.viewModel.isLoading.value == false }

        // Two close-after-write events (8) handled before the main looper runs again.
        val (a, b) = listOf("a.mp4", "b.mp4").map { File(dir, it).apply { writeText("video") } }
        for (file in listOf(a, b)) FileEventHandler(8, files, file, file.name, null).invokeSuspend(Unit)
        waitUntil("both files in the list") { files.viewModel.downloadedFiles.value == listOf(b, a) }
    }
}
