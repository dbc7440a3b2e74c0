/*
 * Groups a download entry point with one tracker shared across the process. startDownload receives
 * a video item and an optional Tracking, and the object-level tracking field is where that tracker
 * is kept. Tracking is a Runnable bound to a Context: run reads DownloadManager's current speed
 * and formats it with Formatter.formatShortFileSize as a short, locale-aware size string.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.services

import android.content.Context
import android.text.format.Formatter
import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

object DownloadStarter {
    fun startDownload(
        context: Context,
        item: GeneralVideoInfo,
        trackingDownload: Tracking?
    ) {
        val appInstance = AppClass.instance
        val appInstance2 = AppClass.instance
        val downloader: Any? = null
        // No downloader is ever assigned here, so this always fails with a NullPointerException.
        downloader!!
        tracking = trackingDownload
        Log.d("downloading_video", "link: " + item.browserUrl)
        Log.d("downloading_video", "name: " + item.videoName)
        Log.d("downloading_video", "type: " + item.videoType)
        Log.d("downloading_video", "size: " + item.videoSize)
        Log.d("downloading_video", "website: " + item.domainName)
        item.browserUrl
        throw NullPointerException()
    }

    /**
     * Lives on the object, so one value is shared by all callers; it is null until assigned.
     */
    var tracking: Tracking? = null

    class Tracking(var context: Context) : Runnable {
        override fun run() {
            val downloadSpeed = DownloadManager.downloadSpeed
            val shortFileSize = Formatter.formatShortFileSize(context, downloadSpeed)
        }
    }
}
