package com.alrilio.allvideodownloaderxenstudio.private_folder.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import app.ads2.AppConstants
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.activities.ImageViewerActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.video_player.activities.VideoPlayerActivity
import java.io.File

/**
 * Opened by a tap on an entry of the secure folder: shows the file named by the extra
 * [AppConstants.KEY_PRIVATE_FOLDER_NAME] from filesDir/private, images in the image viewer and
 * everything else in the player, then closes.
 */
class PrivateFilesActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val name = intent.getStringExtra(AppConstants.KEY_PRIVATE_FOLDER_NAME)
        if (name != null) {
            val file = File(File(filesDir, "private"), name)
            if (file.exists()) {
                startActivity(
                    if (DownloadUtils.getMimeType(file).startsWith("image")) {
                        Intent(this, ImageViewerActivity::class.java)
                            .putExtra("uri", FileProvider.getUriForFile(this, "${packageName}.file_provider", file).toString())
                            .putExtra("path", file.absolutePath)
                    } else {
                        Intent(this, VideoPlayerActivity::class.java).putExtra("path", file.absolutePath)
                    }
                )
            }
        }
        finish()
    }
}
