/*
 * Describes one playlist entry with text metadata, image and source lists, tracks and variations,
 * every field defaulting to an empty string, empty list or zero.
 */
package com.alrilio.allvideodownloaderxenstudio.models.fandom

import androidx.annotation.Keep

/**
 * Only duration and pubdate accept null: omitting them gives 0, while passing null keeps null, so
 * callers must handle both.
 */
@Keep
data class Playlist(
     val Format: String = "",
    val IP: String = "",
    val Language: String = "",
    val Person: String = "",
    val Series: String = "",
    val Sponsored: String = "",
    val Vertical: String = "",
    val description: String = "",
    val duration: Int? = 0,
    val image: String = "",
    val images: List<Image> = emptyList(),
    val jwpseg: List<String> = emptyList(),
    val jwpseg_client_side: List<String> = emptyList(),
    val link: String = "",
    val mediaid: String = "",
    val pubdate: Int? = 0,
    val sources: List<Source> = emptyList(),
    val tags: String = "",
    val title: String = "",
    val tracks: List<Track> = emptyList(),
    val variations: List<Any> = emptyList()
)
