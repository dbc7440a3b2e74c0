/*
 * Mutable Room entity holding a video's name, link, resolution, thumbnail and bandwidth, all
 * nullable.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity
class TedUrlDetails(
    var videoName:String? = null,
    var videoLink:String? = null,
    var resolution:String? = null,
    var thumb:String? = null,
    var bandwidth:Long? = null
)
