/*
 * Forwards one okdownload task's progress to the shared DownloaderListener. It takes the total
 * length from the BreakpointInfo and resolves the on-disk file for fileName through DownloadUtils
 * and the service's tinyDB. It passes both on, with a null cause or speed turned into an empty
 * string.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.services

import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.download_manager.listner.DownloaderListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as DownloadInfo
import kotlin.jvm.internal.Ref
import java.io.File

/** The listener's shared instance, which keeps the notifications of every task. */
private val DownloadManagerService.downloaderListener1: DownloaderListener
    get() = DownloaderListener.downloaderListener

suspend fun DownloadManagerService.updateTaskProgressMsg7(
    fileName: String,
    cause: String?,
    downloadTask: DownloadTask,
    info: DownloadInfo,
    speed: String?
){
    val totalSize = Ref.LongRef()
    totalSize.element = info.totalLength

    val file = Ref.ObjectRef<File?>()
    // A slash is prepended to the name before the lookup; a null result makes the !! in the call
    // below throw a NullPointerException.
    file.element = DownloadUtils.getDownloadFile("/$fileName", tinyDB)
    downloaderListener1.updateTaskProgressMsg(
        downloaderListener = downloaderListener1,
        downloadTask, cause.orEmpty(), info, totalSize.element,
        fileName, file.element!!, info, speed.orEmpty()
    )
}
