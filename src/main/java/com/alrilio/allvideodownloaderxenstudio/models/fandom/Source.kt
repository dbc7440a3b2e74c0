/*
 * Immutable holder for one media rendition's file, label, type, size, frame rate and bitrate, all
 * nullable and defaulting to null.
 */
package com.alrilio.allvideodownloaderxenstudio.models.fandom

import androidx.annotation.Keep

@Keep
data class Source(
    val bitrate: Int? = null,
    val file: String? = null,
    val filesize: Int? = null,
    val framerate: Int? = null,
    val height: Int? = null,
    val label: String? = null,
    val type: String? = null,
    val width: Int? = null
)
