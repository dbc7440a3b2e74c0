/*
 * Mutable Room entity holding a video's name, link and quality, each nullable and null by default.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity
class RedditUrlDetails(
    var videoName: String? = null,
    var videoLink: String? = null,
    var quality: String? = null
)
