package com.applovin.impl

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.downloads.FileAdapter
import com.alrilio.allvideodownloaderxenstudio.activities.ImageViewerActivity
import com.alrilio.allvideodownloaderxenstudio.video_player.activities.VideoPlayerActivity
import java.io.File

/**
 * Row tap of the downloaded files list (kind 1): builds the intent that opens [file] and hands it
 * to the adapter's openFile, which shows the interstitial first. Images open in the image viewer,
 * videos in the player, anything else in an outside app through the file provider.
 */
class M0_2(
    private val mimeType: String,
    private val file: File,
    private val adapter: FileAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val intent = when {
            mimeType.startsWith("image") -> Intent(context, ImageViewerActivity::class.java)
                .putExtra("uri", FileProvider.getUriForFile(context, "${context.packageName}.file_provider", file).toString())
                .putExtra("path", file.absolutePath)
            mimeType.startsWith("video") -> Intent(context, VideoPlayerActivity::class.java)
                .putExtra("path", file.absolutePath)
            else -> Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.file_provider", file), mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        adapter.openFile(intent)
    }
}
