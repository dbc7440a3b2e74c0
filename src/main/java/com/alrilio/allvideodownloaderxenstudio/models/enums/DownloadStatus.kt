package com.alrilio.allvideodownloaderxenstudio.models.enums

/**
 * Entry order sets each ordinal, so reordering breaks the numbers noted beside them.
 */
enum class DownloadStatus {
    PENDING,       // 0 - Download queued
    DOWNLOADING,   // 1 - Currently downloading
    PAUSED,        // 2 - Download paused
    COMPLETED,     // 3 - Download finished successfully
    CANCELED,      // 4 - Download canceled
    FAILED         // 5 - Download failed
}
