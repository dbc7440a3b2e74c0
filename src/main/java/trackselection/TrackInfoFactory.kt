package trackselection

import androidx.media3.common.TrackGroup
import com.google.common.collect.ImmutableList

/** Makes the selector's view of each track of a group. */
interface TrackInfoFactory {
    fun create(hitIndex: Int, hitSet: TrackGroup, typeFilter: IntArray): ImmutableList<TrackInfo>
}
