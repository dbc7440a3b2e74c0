/*
 * Plain holder for a video URL, name and resolution, with size defaulting to zero.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep

@Keep
class TiktokUrlDetails (
    var tiktokUrl:String? = null,
    var videoName:String? = null,
    var resolution:String? = null,
    var size:Int = 0
)
