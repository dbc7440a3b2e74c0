/*
 * Shows a download progress notification, keeps it current, and replaces it with a short
 * "finished" notice. notifyDownloading runs one refresh on the caller's thread, and each refresh
 * then re-posts itself on a private handler thread every second, reading the file size on disk and
 * the intent's extras. cancel and notifyDownloadFinished post work onto that same thread to remove
 * the pending refresh and the progress notification, so they must come after notifyDownloading.
 * notifyDownloadFinished also stops the thread's looper.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.text.format.Formatter
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.io.File
import kotlin.math.ceil

class DownloadNotifier(private val downloadServiceIntent: Intent) {
    /**
     * Every progress update and both cancel paths use this id, so each refresh replaces the
     * previous notification instead of adding a new one.
     */
    private val ID = 77777
    private val notificationManager: NotificationManager
    private val handler: Handler
    private var downloadingRunnable: DownloadingRunnable? = null

    init {
        val context = AppClass.application?.applicationContext
        notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Progress updates go to this default-importance channel, and the finished notice goes to
        // the high-importance channel below.
        val channel1 = NotificationChannel("download_01", "Download Notification",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val channel2 = NotificationChannel("download_02", "Download Notification",
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager.createNotificationChannel(channel1)
        notificationManager.createNotificationChannel(channel2)

        // Refreshes and cancellations all run on this one thread, so they happen in the order they
        // were posted.
        val handlerThread = HandlerThread("downloadNotificationThread")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    fun cancel() {
        val runnable = downloadingRunnable
        // The removal runs on the handler thread, so a refresh that is already running has
        // re-posted itself first, and removeCallbacks catches that pending post.
        handler.post {
            if (runnable != null)
                handler.removeCallbacks(runnable)
            notificationManager.cancel(ID)
        }
    }

    fun notifyDownloadFinished() {
        // Throws if notifyDownloading was never called.
        val runnable = downloadingRunnable!!
        handler.post {
            handler.removeCallbacks(runnable)
            notificationManager.cancel(ID)
        }
        // quitSafely still delivers messages that are already due, so the cancel posted above runs
        // before the looper stops.
        handler.looper.quitSafely()
        val fileName =
            downloadServiceIntent.getStringExtra("name") + "." + downloadServiceIntent.getStringExtra(
                "type"
            )
        val context = AppClass.application?.applicationContext
        val notification_02 = Notification.Builder(context, "download_02")
            .setTimeoutAfter(1500L)
            .setContentTitle("Download Finished")
            .setContentText(fileName)
            .setSmallIcon(R.drawable.ic_download)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    AppClass.application?.applicationContext?.resources,
                    R.drawable.ic_download
                )
            )
        // Its own id, 8888, keeps this notice from replacing the progress notification or being
        // cancelled with it; it times out after 1.5 s.
        notificationManager.notify(8888, notification_02.build())
    }

    fun notifyDownloading() {
        downloadingRunnable = DownloadingRunnable()
        // This first refresh runs on the calling thread, and the refreshes it posts run on the
        // handler thread.
        downloadingRunnable!!.run()
    }

    // Refreshes the progress notification once a second until removed from the handler.
    inner class DownloadingRunnable : Runnable {
        override fun run() {
            var downloadPercentage = 0

            var progressStr =""
            // Here the file name always ends in .mp4, while the finished notice builds its name
            // from the "type" extra.
            val fileName =
                downloadServiceIntent.getStringExtra("name") + "." + "mp4"

            val context = AppClass.application?.applicationContext
            val builder = Notification.Builder(context, "download_01")
                .setStyle(Notification.BigTextStyle())
                .setContentTitle("Downloading $fileName")
                .setSmallIcon(R.drawable.ic_download)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        AppClass.application?.applicationContext?.resources,
                        R.drawable.ic_download
                    )
                )
                .setOngoing(true)
            // Chunked downloads have no known total, so only the bytes on disk are shown, with an
            // indeterminate bar.
            if (downloadServiceIntent.getBooleanExtra("chunked", false)) {
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    fileName
                )

                progressStr = if (file.exists())
                    Formatter.formatFileSize(
                        AppClass.application?.applicationContext,
                        file.length()
                    )
                else "0KB"

                builder.setProgress(100, 0, true)
                    .setContentText(progressStr)
                notificationManager.notify(ID, builder.build())

                handler.postDelayed(this, 1000)
            } else {
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    fileName
                )

                // The total comes from the Int "size" extra and defaults to 0. For example, 512 KB
                // written of 2048 KB gives ceil(25.0) = 25%.
                val totalSize = downloadServiceIntent.getIntExtra("size", 0).toLong()

                downloadPercentage = ceil(file.length().toDouble() / totalSize * 100).toInt()
                // Caps the value at 100. With a size of 0, a non-empty file divides to infinity,
                // and this cap turns that into 100.
                if (downloadPercentage >= 100) downloadPercentage = 100


                progressStr = Formatter.formatFileSize(
                    AppClass.application?.applicationContext,
                    file.length()
                ) + "/" + Formatter.formatFileSize(
                    AppClass.application?.applicationContext,
                    totalSize
                ) +
                        "   " + downloadPercentage + "%"

                builder.setProgress(100, downloadPercentage, false)
                    .setContentText(progressStr)
                notificationManager.notify(ID, builder.build())

                // Re-posting keeps the refresh loop alive until cancel or notifyDownloadFinished
                // removes it.
                handler.postDelayed(this, 1000)
            }
        }
    }
}
