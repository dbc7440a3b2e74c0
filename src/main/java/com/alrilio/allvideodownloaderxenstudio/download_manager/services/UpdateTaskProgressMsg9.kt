package com.alrilio.allvideodownloaderxenstudio.download_manager.services

import downloadinfo.DownloadInfo
import downloadtask.DownloadTask
import kotlin.jvm.internal.Ref
import java.io.File

suspend fun DownloadManagerService.updateTaskProgressMsg9(
    filePathRef: Ref.ObjectRef<File?>,
    info: DownloadInfo,
    str: String?,
    downloadTask: DownloadTask,
    filenameRef: String,
 ) {

    val file = filePathRef.element

    updateNotification(
        info.downloadedLength(),
        info.totalLength(),
        str,
        downloadTask.notificationId ?: 0,
        filenameRef,
        5,
        str,
        0L,
        0L
    )

    val filename = info.filenameHolder.filename
    // Skipped when the name is null or the total length is zero or negative.
    if (filename != null && info.totalLength() > 0L) {
        // With the whole name as fallback, "clip.mp4" gives "mp4" and a name without a dot, such
        // as "clip", gives "clip".
        filename.substringAfterLast(".", filename)
        info.downloadedLength()
        downloadTask.file?.absolutePath
    }
}
