/*
 * Holds a track's file and kind, both defaulting to empty strings.
 */
package com.alrilio.allvideodownloaderxenstudio.models.fandom

import androidx.annotation.Keep

@Keep
data class Track(
    val file: String = "",
    val kind: String = ""
)
