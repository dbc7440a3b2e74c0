/*
 * Holds a single url string as an immutable data class that @Keep protects from removal or
 * renaming by code shrinking.
 */
package com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model

import androidx.annotation.Keep

@Keep
data class Payload(
    val url: String,
)
