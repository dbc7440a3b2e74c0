/*
 * Describes one playback URL with its type name, display name and MIME type, all defaulting to
 * empty values.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep

@Keep
data class PlaybackURL(
    val __typename : String = "",
    val displayName : DisplayName = DisplayName(),
    val mimeType : String = "",
    val url : String = ""
) {
    companion object {
        // Builds a new instance from the given values; mask is not used
        @JvmStatic
        fun copy(
            playbackURL: PlaybackURL,
            __typename: String = playbackURL.__typename,
            displayName: DisplayName = playbackURL.displayName,
            mimeType: String = playbackURL.mimeType,
            url: String = playbackURL.url,
            mask: Int = 0
        ): PlaybackURL {
            // Any argument left out keeps the source's value, so copy(p, url = x) yields p with
            // only url replaced.
            return PlaybackURL(__typename, displayName, mimeType, url)
        }
    }
}
