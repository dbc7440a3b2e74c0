/*
 * Describes one image by source, type and width, each defaulting to empty or zero.
 */
package com.alrilio.allvideodownloaderxenstudio.models.fandom

import androidx.annotation.Keep

@Keep
data class Image(
    val src: String = "",
    val type: String = "",
    val width: Int = 0
)
