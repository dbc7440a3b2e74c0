package com.alrilio.allvideodownloaderxenstudio.download_manager.services

/** Download figures shared by every task of the service. */
object DownloadManager {
    /** Bytes per second of the task that last reported progress, averaged since it began. */
    @JvmField
    var downloadSpeed: Long = 0L
}
