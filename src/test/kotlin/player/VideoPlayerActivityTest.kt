/*
 * Checks VideoPlayerActivity's player life cycle. Started with a file's path in the "path" extra,
 * the activity must load that file as its current media item with playWhenReady set. After pause,
 * stop and destroy, its player field must be null. The plain Application keeps the app's own
 * start-up from running.
 */
package player

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.alrilio.allvideodownloaderxenstudio.video_player.activities.VideoPlayerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerActivityTest {
    @Test
    fun playsTheFileGivenInPathAndReleasesThePlayerOnDestroy() {
        val context = RuntimeEnvironment.getApplication()
        // Sixteen zero bytes are enough, since only the media item's URI is checked and not
        // playback.
        val file = File(context.filesDir, "private/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        val intent = Intent(context, VideoPlayerActivity::class.java).putExtra("path", file.path)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()

        val player = activity.player!!
        assertEquals(Uri.fromFile(file), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(true, player.playWhenReady)

        controller.pause().stop().destroy()
        // The player is checked after destroy, so the activity must clear the field by then.
        assertNull(activity.player)
    }
}
