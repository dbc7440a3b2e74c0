/*
 * Records one DailyMotion video on the owner's found-video list. When the video is new, it
 * switches to the main thread and runs DailyMotionShowCoroutine against the target view.
 */
package app.browser

import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyMotionLoadCoroutine (

    private val owner: GeneralWebView,
   private val videoInfo :  GeneralVideoInfo,
   private val target : GeneralWebView
     ) {


    suspend fun run() {

        val videoList = owner.foundVideoList
        // A duplicate returns early, so the list and the UI stay unchanged; clearing before adding
        // leaves videoInfo as the only entry.
        if (videoList.contains(videoInfo)) {
            Log.d("DailyMotiondownloadpagetitle", "link already contains")
            return
        } else {
            videoList.clear()
            videoList.add(videoInfo)
            Log.d("DailyMotiondownload", "DailyMotion: $videoInfo")
        }
        withContext(Dispatchers.Main) {
            DailyMotionShowCoroutine(target, owner).run ()
        }
    }
}
