package com.alrilio.allvideodownloaderxenstudio.download_manager.services

import app.network.DownloadUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as DownloadInfo
import kotlin.jvm.internal.Ref
import java.io.File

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
    // The name gets a leading "/" before the lookup in tinyDB, so "clip.mp4" is looked up as
    // "/clip.mp4".
    file.element = DownloadUtils.getDownloadFile("/$fileName", tinyDB)
    updateTaskProgressMsg(
        downloaderListener = downloaderListener1,
        downloadTask, cause, info, totalSize,
        fileName, file, info, speed
    )
}
