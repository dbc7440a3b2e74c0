/*
 * Models a result with error and message fields, descriptive metadata and a nested list of Media
 * entries; every field is nullable and defaults to null, so unset fields stay null.
 */
package com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model

import androidx.annotation.Keep

@Keep
data class SocialResponse(
    val error: Boolean? = null,
    val message: String? = null,
    val whatsTheError: String? = null,
    val medias: List<Media>? = null,
    val thumbnail: String? = null,
    val title: String? = null,
    val type: String? = null,
    val url: String? = null,
    val duration: String? = null,
) {

    /**
     * Only checkingTemp and isChecked are var, so they can change on an existing Media.
     */
    @Keep
    data class Media(
        val extension: String? = null,
        val quality: String? = null,
        val thumbnail: String? = null,
        var checkingTemp: String? = null,
        val type: String? = null,
        val url: String? = null,
        var isChecked: Boolean? = null,
    )
}
