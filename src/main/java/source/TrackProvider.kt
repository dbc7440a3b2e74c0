package source

import androidx.media3.common.Tracks

/** Something that holds the tracks of the media it plays or loads. */
interface TrackProvider {
    val trackGroups: Tracks
}
