/*
 * Room entity describing one video variant by name, link, quality, resolution and bandwidth, all
 * nullable.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity
class DailymotionUrlDetails() {
    var videoName: String? = null
    var videoLink: String? = null
    var quality: String? = null
    var resolution: String? = null
    var bandwidth: Long? = null

    /**
     * The empty constructor runs first and leaves every field null; this one then assigns all five
     * in order.
     */
    constructor(
        videoName: String?,
        videoLink: String?,
        quality: String?,
        resolution: String?,
        bandwidth: Long?
    ) : this() {
        this.videoName = videoName
        this.videoLink = videoLink
        this.quality = quality
        this.resolution = resolution
        this.bandwidth = bandwidth
    }
}
