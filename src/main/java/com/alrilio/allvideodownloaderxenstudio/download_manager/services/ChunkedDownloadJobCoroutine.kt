package com.alrilio.allvideodownloaderxenstudio.download_manager.services

/**
 * Joins name and type with a dot, e.g. "clip" and "mp4" give "clip.mp4".
 */
internal suspend fun chunkedDownloadJobCoroutine(
    service: DownloadManagerService,
    completedTaskId: Int,
    name: String,
    type: String,
) {
    // Call the method that finishes the download task
    service.downloadFinished(completedTaskId, "$name.$type")
}
