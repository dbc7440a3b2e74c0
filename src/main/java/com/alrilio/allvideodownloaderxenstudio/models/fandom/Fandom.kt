/*
 * Holds a list of playlist entries, empty when none is given.
 */
package com.alrilio.allvideodownloaderxenstudio.models.fandom

import androidx.annotation.Keep

@Keep
data class Fandom(
    val playlist: List<Playlist> = emptyList()
)
