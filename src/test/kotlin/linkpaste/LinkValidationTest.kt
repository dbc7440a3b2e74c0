/*
 * Checks each result string that validateUrl returns: empty input, a link without a scheme, a
 * refused video site, a host the check does not accept, and an accepted plain-http link. The last
 * two results come back as the strings "false" and "true", not as booleans. The plain Application
 * keeps the app's own start-up from running.
 */
package linkpaste

import android.app.Application
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity.Companion.validateUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks a pasted link passes before it is sent (LinkPasteDownloadActivity's download button). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkValidationTest {
    @Test
    fun emptySchemelessYoutubeAndUnlistedLinksAreRefusedAndHttpIsTaken() {
        assertEquals("Please Enter URL", validateUrl(""))
        assertEquals("Please Enter valid URL scheme starting with http or https", validateUrl("www.tiktok.com/@a/video/1"))
        assertEquals("Due to google strict policy YOUTUBE is not supported !", validateUrl("https://youtu.be/abc"))
        assertEquals("false", validateUrl("https://example.com/clip.mp4"))
        assertEquals("true", validateUrl("http://www.instagram.com/reel/abc/"))
    }
}
