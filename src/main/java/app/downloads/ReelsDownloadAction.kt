package app.downloads

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

/**
 * A reel's download button (ReelsAdapter.downloadReel), by kind. Kind 1: once the storage
 * permissions are granted (ReelsActivity.checkPermission), queues the reel in
 * DownloadManagerService and tells that it started.
 */
class ReelsDownloadAction(val activity: ReelsActivity, val kind: Int) : (View, TextView, ShortVideoEntry, Int) -> Unit {
    override fun invoke(controls: View, button: TextView, entry: ShortVideoEntry, position: Int) {
        activity.checkPermission {
            AppClass.startVideoDownload(activity, entry.videoUrl, entry.videoTitle, entry.thumbnail, false, false, ".mp4")
            Toast.makeText(activity, activity.resources.getString(R.string.download_started), Toast.LENGTH_SHORT).show()
        }
    }
}
