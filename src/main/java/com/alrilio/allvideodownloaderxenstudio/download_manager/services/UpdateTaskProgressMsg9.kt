/*
 * Pushes a progress notification for one okdownload task through the shared DownloaderListener. It
 * uses the BreakpointInfo's current offset and total length, the task id and the given file name,
 * passes str as both text arguments, and passes zero for the two trailing longs.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.services

import com.alrilio.allvideodownloaderxenstudio.download_manager.listner.DownloaderListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as DownloadInfo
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

    DownloaderListener.downloaderListener.updateNotification(
        info.totalOffset,
        info.totalLength,
        str,
        downloadTask.id,
        filenameRef,
        5,
        str,
        0L,
        0L
    )

    val filename = info.filename
    if (filename != null && info.totalLength > 0L) {
        filename.substringAfterLast(".", filename)
        info.totalOffset
        downloadTask.file?.absolutePath
    }
}
