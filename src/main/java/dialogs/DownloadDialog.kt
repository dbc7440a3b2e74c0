package dialogs

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo

// A single-video download sheet, as its confirm button's ConfirmListener reads it.
interface DownloadDialog {
    val hostContext: Context?
    val permissionLauncher: ActivityResultLauncher<String>
    val videoInfo: GeneralVideoInfo?
    val onDownloadStarted: () -> Unit

    fun dismiss()
}
