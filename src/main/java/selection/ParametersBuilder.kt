/*
 * Copies a Parameters' overrides and disabled track types into mutable collections that callers
 * then edit.
 */
package selection

import playback.TrackGroup
import playback.TrackOverride

/** Builds new [Parameters], starting from the values of [parameters]. */
class ParametersBuilder(parameters: Parameters) {
    /**
     * This is a copy, so edits here never change the Parameters this builder started from.
     */
    val overrides = HashMap<TrackGroup, TrackOverride>(parameters.overrides)
    val disabledTrackTypes = HashSet<Int>(parameters.disabledTrackTypes)

    fun clearOverridesOfType(trackType: Int) {
        // Removing through the values view also drops each matching entry's key, for example every
        // audio override when trackType is audio.
        overrides.values.removeAll { it.group.trackType == trackType }
    }

    fun enableTrackType(trackType: Int) {
        disabledTrackTypes.remove(trackType)
    }
}
