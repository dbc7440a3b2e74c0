/*
 * Pairs an optional playback with a thumbnail that defaults to an empty string, kept intact
 * through code shrinking by @Keep.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep

@Keep
data class Imdb(val playBack:PlayBack?=null,val thumbnail:String=""){
    companion object {
        // The mask argument is accepted but not used.
        @JvmStatic
        fun copy(imdb: Imdb, playBack1: PlayBack? = imdb.playBack, thumbnail1: String = imdb.thumbnail, mask: Int = 0): Imdb {
            // Each part omitted by the caller falls back to the value from the given instance.
            return Imdb(playBack1, thumbnail1)
        }
    }
}
